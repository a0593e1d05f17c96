// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.entity.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static CraftServer server;

    public static void setServer(CraftServer server) {
        Bukkit.server = server;
    }

    public static CraftServer getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static Player getPlayer(String name) {
        // The lookup is exact and case-sensitive here, while Bukkit's getPlayer also accepts a
        // name prefix and ignores case.
        return server.players.get(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static Entity getEntity(UUID id) {
        return server.entities().filter(entity -> entity.getUniqueId().equals(id)).findFirst().orElse(null);
    }
}
