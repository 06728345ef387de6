// Stand-in for the Bukkit API: the server's players online now, logged in and out by the Host.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {
    static final Map<UUID, Player> online = new LinkedHashMap<>();

    public static Player getPlayer(UUID id) {
        return online.get(id);
    }

    /**
     * Unlike Bukkit, no name-prefix match.
     */
    public static Player getPlayer(String name) {
        for (Player player : online.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }
}
