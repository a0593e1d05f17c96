// Stand-in for the Bukkit API: the listeners are kept in the PluginManager.
package org.bukkit.event;

public class HandlerList {
}
