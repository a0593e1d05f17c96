/*
 * Grants a named online player one teleport that skips the combat teleport block. /dtp adds the
 * player to Main's dtp list, which onTeleport uses up on their next teleport. It also schedules a
 * removal after 2400 ticks (120 seconds at 20 ticks per second), which tells the sender the right
 * has ended.
 */
package fr.brivotix.antidecocombat;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commandedtp extends Command {

    public Commandedtp() {
        super("dtp", "deverouille téléportation", "§6/dtp <Player>", Arrays.asList("dteleportation"));
    }

    @Override
    public boolean execute(CommandSender cs, String label, String[] args) {
        if (cs.hasPermission("antidecocombat.dtp")) {
            if (args.length == 1) {
                try {
                    // An unknown or offline name makes getPlayer throw, and the catch below turns
                    // that into the usage message.
                    Player p = getPlayer(args[0]);
                    Main.getInstance().getDtp().add(p);
                    Message.sendMessage(cs, "§aPlayer " + p.getName() + " has the right to teleport in combat");
                    Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> {
                        Message.sendMessage(cs, "§4Player " + p.getName() + " does not have the right to teleport");
                        Main.getInstance().getDtp().remove(p);
                    }, 2400L);
                } catch (Exception ex) {
                    Message.sendMessage(cs, usageMessage);
                }
            }
        } else {
            Message.sendMessage(cs, "§4You do not have permission to do this");
        }
        return false;
    }

    /**
     * Turns Bukkit's null for a player who is not online into an exception, so execute handles
     * both failures in one catch.
     */
    public Player getPlayer(String player) throws Exception {
        Player p = Bukkit.getPlayer(player);
        if (p == null) {
            throw new Exception();
        }
        return p;
    }
}
