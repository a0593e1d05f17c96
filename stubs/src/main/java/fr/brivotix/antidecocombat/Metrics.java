// Stand-in for bStats' Metrics: it sends nothing.
package fr.brivotix.antidecocombat;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    public Metrics(JavaPlugin plugin) {
    }
}
