// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.boss.*;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    /**
     * The style argument is ignored in this stub, unlike Bukkit, which applies it to the bar.
     */
    public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
        return new BossBar(title, color);
    }

    public static BukkitScheduler getScheduler() { return new BukkitScheduler(); }
}
