/*
 * Handles /msg <player> <words...>: it checks that the target is online, is not ignoring the
 * sender and is not the sender, then joins the words and fills the sender and receiver formats
 * from the config. It sends each side its own line, then links both players' reply entries to each
 * other so either can answer with the reply command. Every branch returns true, so Bukkit never
 * shows the usage text.
 */
package me.gardavia.simpleMessages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msgCommand implements CommandExecutor {
    private final SimpleMessages plugin;

    public msgCommand(SimpleMessages plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders, such as the console, get no response.
        if (sender instanceof Player player) {
            // With fewer than two arguments there is no message text, and the command ends without
            // feedback.
            if (args.length < 2) {
                return true;
            }

            // Looks up online players by name, so an offline name yields null.
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                String msg = plugin.getConfig().getString("error-messages.unknown-player");
                if (msg != null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                }
                return true;
            }


            // The target is passed first and the sender second; this check runs before the
            // self-message check.
            if (plugin.getIgnoreManager().isIgnoring(target, player)) {
                String msg = plugin.getConfig().getString("ignoring-messages.player-ignores-you");
                if (msg != null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                }
                return true;
            }


            if (target.equals(player)) {
                String msg = plugin.getConfig().getString("error-messages.self-message");
                if (msg != null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                }
                return true;
            }


            // Words from index 1 onward are joined with spaces, and trim drops the trailing space,
            // e.g. [Alex, hi, there] gives "hi there".
            StringBuilder message = new StringBuilder();
            for (int i = 1; i < args.length; i++) {
                message.append(args[i]).append(" ");
            }
            String finalMessage = message.toString().trim();


            // Placeholders are replaced in the order sender, receiver, message, so a
            // %player_sender% typed inside the message stays as typed. Colour codes are translated
            // after substitution, so & codes in the message are coloured too.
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


            // Both directions are stored so that the receiver's next reply goes back to the
            // sender, and the sender's goes to the receiver.
            plugin.getReplyManager().setReply(player, target);
            plugin.getReplyManager().setReply(target, player);

            return true;
        }
        return true;
    }
}
