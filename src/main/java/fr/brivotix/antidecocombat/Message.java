/*
 * Sends chat lines prefixed with the plugin name from Main's config; sendMessage and sendError
 * differ only in the colour of the text after the prefix.
 */
package fr.brivotix.antidecocombat;

import org.bukkit.command.CommandSender;

public class Message {

    public static void sendMessage(CommandSender p, String message) {
        p.sendMessage("§6[§a" + Main.getInstance().getPluginName() + "§6] §e: §3" + message);
    }

    public static void sendError(CommandSender p, String message) {
        p.sendMessage("§6[§a" + Main.getInstance().getPluginName() + "§6] §e: §c" + message);
    }

}
