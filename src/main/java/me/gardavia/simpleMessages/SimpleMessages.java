/*
 * Plugin entry point: on enable it writes the default config if none exists, creates one reply
 * manager and one ignore manager, and binds the reply, msg and ignore commands to executors that
 * reach those managers through the getters below.
 */
package me.gardavia.simpleMessages;

import org.bukkit.plugin.java.JavaPlugin;

public final class SimpleMessages extends JavaPlugin {
    private IgnoreManager ignoreManager;
    private ReplyManager replyManager;



    @Override
    public void onEnable() {
        replyManager = new ReplyManager();
        this.saveDefaultConfig();
        this.ignoreManager = new IgnoreManager();
        // Each command is bound only if plugin.yml declares it, since getCommand returns null
        // otherwise.
        if (getCommand("reply") != null) {
            getCommand("reply").setExecutor(new replyCommand(this));
        }

        if (getCommand("msg") != null) {
            getCommand("msg").setExecutor(new msgCommand(this));
        }

        if (getCommand("ignore") != null) {
            getCommand("ignore").setExecutor(new ignoreCommand(this));
        }
    }
    public IgnoreManager getIgnoreManager(){
        return ignoreManager;
    }
    public ReplyManager getReplyManager() {
        return replyManager;
    }


}
