// Stand-in for bStats' Metrics, whose service can't be reached from here: it sends nothing.
package fr.brivotix.antidecocombat;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    public Metrics(JavaPlugin plugin) {
    }
}
