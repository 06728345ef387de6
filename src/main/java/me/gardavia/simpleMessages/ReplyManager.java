/*
 * Keeps an in-memory map from a player's UUID to the UUID of the player they last exchanged a
 * private message with; each setReply overwrites that player's earlier entry.
 */
package me.gardavia.simpleMessages;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class ReplyManager {
    private final HashMap<UUID, UUID> replies = new HashMap<>();

    public void setReply(Player sender, Player receiver) {
        replies.put(sender.getUniqueId(), receiver.getUniqueId());
    }

    public UUID getReply(Player player) {
        return replies.get(player.getUniqueId());
    }
}
