// Stand-in for the Bukkit API: a player, who is also the handle and connection that ActionBar uses.
package org.bukkit.entity;

import java.util.UUID;

import net.minecraft.server.v1_15_R1.Packet;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {

    public final Player playerConnection = this;
    private final String name;
    private final PlayerInventory inventory;
    private final boolean op;

    public Player(String name, Location location, PlayerInventory inventory, boolean op) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.inventory = inventory;
        this.op = op;
    }

    /** A name keeps its UUID. */
    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public Player getHandle() {
        return this;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public void sendPacket(Packet packet) {
        sendMessage(packet.toString());
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Every permission follows op alone here, while Bukkit also honours granted permissions
        // and non-op defaults.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[" + name + "] " + message);
    }

    @Override
    protected void die() {
        Bukkit.getServer().out.println(name + " died");
        Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this));
        // Health resets at once with no respawn step, unlike Bukkit, where a dead player stays
        // dead until respawning.
        setHealth(20);
    }

    @Override
    public String toString() {
        return name + ", health " + getHealth() + ", " + inventory;
    }
}
