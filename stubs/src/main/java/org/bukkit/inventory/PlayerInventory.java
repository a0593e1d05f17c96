// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {

    private final List<ItemStack> contents;

    public PlayerInventory(List<ItemStack> contents) {
        this.contents = new ArrayList<>(contents);
    }

    public ItemStack[] getContents() {
        return contents.toArray(new ItemStack[0]);
    }

    public void addItem(ItemStack item) {
        // There is no stacking or slot limit here, unlike Bukkit.
        contents.add(item);
    }

    public void clear() {
        contents.clear();
    }

    @Override
    public String toString() {
        return contents.toString();
    }
}
