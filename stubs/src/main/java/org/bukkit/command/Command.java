// Stand-in for the Bukkit API: a command that players type.
package org.bukkit.command;

/**
 * Empty, unlike Bukkit's, which has a name and execute.
 */
public abstract class Command {
}
