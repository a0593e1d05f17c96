// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;

public class Entity {

    private final EntityType type;
    private final Location location;
    private final UUID id = UUID.randomUUID();
    private String customName;
    private double health = 20;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public UUID getUniqueId() {
        return id;
    }

    public String getName() {
        // This is null when no custom name is set, whereas Bukkit gives the type's default name.
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean visible) {
    }

    public void setInvulnerable(boolean invulnerable) {
    }

    public void setGravity(boolean gravity) {
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // Any value is accepted here, whereas Bukkit throws for health below 0 or above the
        // maximum.
        this.health = health;
        if (health <= 0) {
            die();
        }
    }

    protected void die() {
        Bukkit.getServer().out.println(type + " " + customName + " died");
        remove();
    }

    public void remove() {
        location.getWorld().entities.remove(this);
    }

    @Override
    public String toString() {
        return type + " " + customName + ", health " + health + ", at " + location;
    }
}
