/*
 * Loads a class by name for reflective use, taking the version suffix from the running server's
 * class package; a class that cannot be found is rethrown as an unchecked
 * IllegalArgumentException.
 */
package fr.brivotix.antidecocombat.ActionBar;

import org.bukkit.Bukkit;

public class Reflection {

    /**
     * Trouve une classe, {nms} pour net.minecraft.server.<version>
     */

    public static Class<?> getClass(String name) {
        String version = Bukkit.getServer().getClass().getPackage().getName();
        try {
            // Example: a server class in org.bukkit.craftbukkit.v1_15_R1 turns
            // {nms}.PacketPlayOutChat into net.minecraft.server.v1_15_R1.PacketPlayOutChat.
            return Class.forName(name.replace("{nms}", "net.minecraft.server." + version.substring(version.lastIndexOf('.') + 1)));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
