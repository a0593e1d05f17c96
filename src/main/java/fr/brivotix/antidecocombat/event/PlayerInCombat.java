/*
 * A Bukkit player event that carries a player and an on/off Status, with one static handler list
 * returned by both accessors. The test listener prints the status as its enum name, so job scripts
 * match the literal words on and off.
 */
package fr.brivotix.antidecocombat.event;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class PlayerInCombat extends PlayerEvent {

    private static final HandlerList handlers = new HandlerList();
    private final Status status;

    public PlayerInCombat(Player p, Status status) {
        super(p);
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public enum Status {
        on, off
    }
}
