// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.concurrent.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    // Runs the task after delay ticks of 50 ms, then the thread ends.
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // Runs off the caller's thread, unlike Bukkit's main-thread sync tasks.
        executor.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }
}
