/*
 * Tracks the zombie left behind when a player quits in combat, along with the location and a
 * timeout. The constructor schedules close after temps seconds, 30 by default (600 ticks). close
 * can also be reached through setTemps(0); it despawns the zombie and removes its entries from
 * Main's playerDeath and playerInDeconnection maps.
 */
package fr.brivotix.antidecocombat;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class DisconnectedPlayer {

    private final Player p;
    private int temps = 30;
    private final Location location;
    private final UUID idMob;
    private final BukkitTask task;

    public DisconnectedPlayer(Player p, Location location, UUID idMob) {
        this.p = p;
        this.location = location;
        this.idMob = idMob;
        task = Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> {
            close();
        }, temps * 20L);
    }

    public UUID getIdMob() {
        return idMob;
    }

    public Location getLocation() {
        return location;
    }

    public Player getP() {
        return p;
    }

    public int getTemps() {
        return temps;
    }

    public void setTemps(int temps) {
        this.temps = temps;
        if (temps == 0) {
            close();
        }
    }

    public BukkitTask getTask() {
        return task;
    }

    /**
     * Cancelling the task means a close triggered early, for example on rejoin, does not run again
     * when the timer would have fired.
     */
    public void close() {
        Main.getInstance().removeNPC(idMob);
        Main.getInstance().getPlayerDeath().remove(idMob);
        Main.getInstance().getPlayerInDeconnection().remove(p.getUniqueId());
        task.cancel();
    }
}
