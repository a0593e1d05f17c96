// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Unlike Bukkit's Location, it has no pitch and does not override equals.
 */
public class Location {

    private final World world;
    private final double x;
    private final double y;
    private final double z;
    private float yaw;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    @Override
    public Location clone() {
        Location location = new Location(world, x, y, z);
        location.yaw = yaw;
        return location;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
