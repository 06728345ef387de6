/*
 * Lets a player toggle whether they ignore another online player, named in the first argument. The
 * flip is stored in the plugin's IgnoreManager, and a config text reporting the new state is sent
 * back to the player. Senders that are not players get no reply.
 */
package me.gardavia.simpleMessages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ignoreCommand implements CommandExecutor {
    private final SimpleMessages plugin;

    public ignoreCommand(SimpleMessages plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            // Without a name nothing is toggled; true suppresses the usage text.
            if (args.length < 1) {
                return true;
            }

            // The name is looked up among players online now, so someone offline counts as
            // unknown.
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                String msg = plugin.getConfig().getString("error-messages.unknown-player");
                if (msg != null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                }
                return true;
            }

            // Ignoring yourself is allowed; msgCommand then answers with the ignore message.
            String key = plugin.getIgnoreManager().toggleIgnore(player, target)
                    ? "ignoring-messages.now-ignoring" : "ignoring-messages.no-longer-ignoring";
            String msg = plugin.getConfig().getString(key);
            if (msg != null) {
                // %player% becomes the target's name as the server knows it, not as typed, and is
                // substituted before colour codes are translated.
                msg = msg.replace("%player%", target.getName());
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
            }
            return true;
        }
        // Console and other non-player senders get nothing, and the usage text is still
        // suppressed.
        return true;
    }
}
