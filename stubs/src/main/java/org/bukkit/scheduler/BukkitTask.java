// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

public class BukkitTask {

    private final Runnable task;
    private final long period;
    private long due;
    boolean cancelled;

    BukkitTask(Runnable task, long due, long period) {
        this.task = task;
        this.due = due;
        this.period = period;
    }

    public void cancel() {
        cancelled = true;
    }

    void run(long tick) {
        if (!cancelled && due <= tick) {
            cancelled = period <= 0;
            due = tick + period;
            task.run();
        }
    }
}
