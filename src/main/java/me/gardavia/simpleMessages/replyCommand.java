/*
 * Handles /reply <words...>: it looks up the sender's stored reply partner and checks that the
 * partner is online and not ignoring the sender. It then sends the same formatted pair of messages
 * as the msg command and refreshes both reply entries. Every branch returns true.
 */
package me.gardavia.simpleMessages;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class replyCommand implements CommandExecutor {
    private final SimpleMessages plugin;

    public replyCommand(SimpleMessages plugin){
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            // At least one word is required, and an empty reply ends silently.
            if (args.length < 1) {
                return true;
            }


            UUID targetUUID = plugin.getReplyManager().getReply(player);
            // No entry exists until the player has sent or received a msg or reply since the
            // manager was created. These two notices use fixed grey text rather than the config.
            if (targetUUID == null) {
                player.sendMessage(ChatColor.GRAY + "Nobody to reply to.");
                return true;
            }

            // The stored UUID may belong to someone who has logged out, in which case getPlayer
            // returns null.
            Player target = Bukkit.getPlayer(targetUUID);
            if (target == null) {
                player.sendMessage(ChatColor.GRAY + "That player is offline.");
                return true;
            }

            if(plugin.getIgnoreManager().isIgnoring(target,player)){
                String msg = plugin.getConfig().getString("ignoring-messages.player-ignores-you");
                if (msg!=null){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                }
                return true;
            }

            StringBuilder message = new StringBuilder();
            // Every argument is message text, because the target comes from the reply map, e.g.
            // [see, you] gives "see you".
            for (String arg : args) {
                message.append(arg).append(" ");
            }
            String finalMessage = message.toString().trim();

            String senderFormat = plugin.getConfig().getString("msg-format.sender");
            if (senderFormat != null) {
                senderFormat = senderFormat.replace("%player_sender%", player.getName())
                        .replace("%player_receiver%", target.getName())
                        .replace("%message%", finalMessage);
                senderFormat = ChatColor.translateAlternateColorCodes('&', senderFormat);
                player.sendMessage(senderFormat);
            }

            String receiverFormat = plugin.getConfig().getString("msg-format.receiver");
            if (receiverFormat != null) {
                receiverFormat = receiverFormat.replace("%player_sender%", player.getName())
                        .replace("%player_receiver%", target.getName())
                        .replace("%message%", finalMessage);
                receiverFormat = ChatColor.translateAlternateColorCodes('&', receiverFormat);
                target.sendMessage(receiverFormat);
            }

            // Storing both directions again keeps the pair linked even if either player has since
            // messaged someone else.
            plugin.getReplyManager().setReply(player, target);
            plugin.getReplyManager().setReply(target, player);

            return true;
        }
        return true;
    }
}
