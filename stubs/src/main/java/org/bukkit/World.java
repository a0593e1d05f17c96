// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {

    public final List<Entity> entities = new ArrayList<>();

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.ZOMBIE ? new Zombie(location) : new Entity(type, location);
        entities.add(entity);
        return entity;
    }

    public void dropItemNaturally(Location location, ItemStack item) {
        // This only prints, whereas Bukkit spawns an item entity.
        Bukkit.getServer().out.println("dropped " + item + " at " + location);
    }
}
