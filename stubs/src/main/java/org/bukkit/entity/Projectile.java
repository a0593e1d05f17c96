// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class Projectile extends Entity {

    private final Entity shooter;

    public Projectile(EntityType type, Entity shooter) {
        super(type, shooter.getLocation());
        this.shooter = shooter;
    }

    /**
     * Bukkit's version returns a ProjectileSource.
     */
    public Entity getShooter() {
        return shooter;
    }
}
