// Stand-in for the Bukkit API: a plugin's config.yml, as parsed by snakeyaml.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Object root;

    public FileConfiguration(Object root) {
        this.root = root;
    }

    /** Walks the dotted path through nested keys; null when a key is missing. */
    public String getString(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map<?, ?> section)) {
                return null;
            }
            value = section.get(key);
        }
        return value == null ? null : value.toString();
    }
}
