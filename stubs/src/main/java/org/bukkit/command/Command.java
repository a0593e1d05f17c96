// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.List;

public abstract class Command {

    final String name;
    final List<String> aliases;
    protected String usageMessage;

    /**
     * The description is dropped here, while Bukkit's Command keeps it.
     */
    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
        this.usageMessage = usageMessage;
        this.aliases = aliases;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
