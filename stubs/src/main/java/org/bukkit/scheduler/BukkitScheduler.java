// Stand-in for the Bukkit API: tasks, sync or async, run on the tick they are due.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<BukkitTask> tasks = new ArrayList<>();
    private long tick;

    /**
     * The plugin argument is unused here, whereas Bukkit rejects a null or disabled plugin.
     */
    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, tick + delay, period);
        tasks.add(scheduled);
        return scheduled;
    }

    public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, 0);
    }

    public BukkitTask runTaskLaterAsynchronously(JavaPlugin plugin, Runnable task, long delay) {
        return runTaskLater(plugin, task, delay);
    }

    public void tick() {
        tick++;
        new ArrayList<>(tasks).forEach(task -> task.run(tick));
        tasks.removeIf(task -> task.cancelled);
    }
}
