/*
 * A Bukkit player event that carries only the player. It has one static handler list, which both
 * getHandlers and getHandlerList return, because Bukkit needs that pair on every event class.
 */
package fr.brivotix.antidecocombat.event;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class PlayerDisconnectInCombat extends PlayerEvent {

    private static final HandlerList handlers = new HandlerList();

    public PlayerDisconnectInCombat(Player p) {
        super(p);
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
