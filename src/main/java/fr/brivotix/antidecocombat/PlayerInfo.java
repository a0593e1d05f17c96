/*
 * Holds one player's combat flag, remaining combat seconds and the teleport lock that follows a
 * rejoin. Main creates one per online player and InCombatScheduler decrements tempsrestant.
 * setInCombat announces every change through a PlayerInCombat event for other listeners.
 */
package fr.brivotix.antidecocombat;

import fr.brivotix.antidecocombat.event.PlayerInCombat;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInfo {

    private boolean InCombat = false;
    private boolean decoConnect = false;
    private int tempsrestant = 0;
    private final Player p;

    public PlayerInfo(Player p) {
        this.p = p;
        // Because it registers itself, constructing a PlayerInfo replaces any earlier entry for
        // the same player; Main's instance must already be set.
        Main.getInstance().getPlayerInfo().put(p, this);
    }

    public void setInCombat(boolean b) {
        InCombat = b;
        // The event fires on every call even if the flag is unchanged, for example on each hit in
        // Main.setInCombat while the player is already in combat.
        if (InCombat) {
            Bukkit.getPluginManager().callEvent(new PlayerInCombat(p, PlayerInCombat.Status.on));
        } else {
            Bukkit.getPluginManager().callEvent(new PlayerInCombat(p, PlayerInCombat.Status.off));
        }
    }

    public boolean isInCombat() {
        return InCombat;
    }

    public int getTempsrestant() {
        return tempsrestant;
    }

    public void setTempsrestant(int tempsrestant) {
        this.tempsrestant = tempsrestant;
    }

    public void sendActionBar() {
        try {
            // Reflection failures in the action bar are logged rather than thrown, so one failing
            // player does not stop the scheduler's loop.
            Main.getInstance().getActionBar().sendActionBar(p);
        } catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException | InvocationTargetException | NoSuchMethodException ex) {
            Logger.getLogger(PlayerInfo.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public boolean isDecoConnect() {
        return decoConnect;
    }

    public void setDecoConnect(boolean decoConnect) {
        this.decoConnect = decoConnect;
    }

}
