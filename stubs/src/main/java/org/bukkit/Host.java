// Stand-in for a Bukkit server: loads one plugin, enables it, then runs a line of input at a time.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Host {
    private final JavaPlugin plugin;
    private final PrintStream out;

    /** Creates the main class that the loader's plugin.yml names, with data folder plugins/NAME/, and enables it. */
    public Host(ClassLoader loader, File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.online.clear();
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")),
                ((Map<String, ?>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    /** "join NAME", "quit NAME" (or "NAME quit"), or "NAME /command words..."; players' messages are printed as "[NAME] text". */
    public void type(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length == 2 && words[0].equals("join")) {
            Player player = new User(words[1], out);
            Bukkit.online.put(player.getUniqueId(), player);
        } else if (words.length == 2 && (words[0].equals("quit") || words[1].equals("quit"))) {
            Bukkit.online.remove(new User(words[words[0].equals("quit") ? 1 : 0], out).getUniqueId());
        } else if (words.length > 1 && words[1].startsWith("/")) {
            Player player = Bukkit.getPlayer(words[0]);
            PluginCommand command = plugin.getCommand(words[1].substring(1));
            if (player != null && command != null) {
                // A false result is dropped here; a Bukkit server would send the command's usage.
                command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}), new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            host.type(line);
        }
    }

    private record User(String name, PrintStream out) implements Player {
        public String getName() {
            return name;
        }

        /** The same for a name that joins again. */
        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(name.getBytes());
        }

        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }
    }
}
