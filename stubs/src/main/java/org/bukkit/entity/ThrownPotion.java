// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class ThrownPotion extends Projectile {

    public ThrownPotion(Entity shooter) {
        super(EntityType.SPLASH_POTION, shooter);
    }
}
