// Stand-in for the Bukkit API: chat colours, written as '§' and a code.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

    /** Turns altColorChar before a colour or format code into '§'; any other use of it stays. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Unlike Bukkit, codes aren't lowercased.
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "§");
    }
}
