// Stand-in for the Bukkit API.
package org.bukkit.boss;

import org.bukkit.entity.Player;

public class BossBar {
    private final String title;
    private final BarColor color;

    public BossBar(String title, BarColor color) {
        this.title = title;
        this.color = color;
    }

    /**
     * Only prints in this stub; Bukkit shows the bar on the player's screen.
     */
    public void addPlayer(Player player) {
        System.out.println("Boss bar shown to " + player.getDisplayName() + ": " + color + " " + title);
    }

    public void removePlayer(Player player) {
        System.out.println("Boss bar hidden from " + player.getDisplayName() + ": " + title);
    }
}
