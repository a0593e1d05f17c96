// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends Entity {

    private boolean ai = true;

    public Zombie(Location location) {
        super(EntityType.ZOMBIE, location);
    }

    public void setAI(boolean ai) {
        this.ai = ai;
    }

    public void setCollidable(boolean collidable) {
    }

    public void setBaby(boolean baby) {
    }

    /**
     * This is ignored here, whereas Bukkit sets the maximum health.
     */
    public void setMaxHealth(double maxHealth) {
    }

    @Override
    public String toString() {
        return super.toString() + (ai ? "" : ", no AI");
    }
}
