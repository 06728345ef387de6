package me.gardavia.simpleMessages;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;

/** Maps each player's UUID to the UUIDs of the players they ignore, kept in memory. */
public class IgnoreManager {
    private final HashMap<UUID, Set<UUID>> ignored = new HashMap<>();

    /** Starts ignoring target if player did not, else stops; true when player now ignores target. */
    public boolean toggleIgnore(Player player, Player target) {
        Set<UUID> targets = ignored.computeIfAbsent(player.getUniqueId(), id -> new HashSet<>());
        // remove is true only if target was already ignored, so a second toggle undoes the first.
        if (targets.remove(target.getUniqueId())) {
            return false;
        }
        targets.add(target.getUniqueId());
        return true;
    }

    public boolean isIgnoring(Player player, Player target) {
        // getOrDefault adds no entry for players who never toggled.
        return ignored.getOrDefault(player.getUniqueId(), Set.of()).contains(target.getUniqueId());
    }
}
