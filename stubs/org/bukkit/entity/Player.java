// Stand-in for the Bukkit API.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.inventory.PlayerInventory;

public class Player {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean canPickupItems = true;

    public Player(String name) { this.name = name; }
    public String getDisplayName() { return name; }
    public PlayerInventory getInventory() { return inventory; }
    public boolean getCanPickupItems() { return canPickupItems; }
    public void setCanPickupItems(boolean canPickupItems) { this.canPickupItems = canPickupItems; }

    public void giveExp(int amount) { System.out.println(name + " gets " + amount + " experience"); }

    public void sendMessage(String message) { System.out.println("Chat to " + name + ": " + message); }

    /**
     * Returns the player itself, unlike Bukkit, whose spigot() returns a separate Player.Spigot
     * object.
     */
    public Player spigot() { return this; }

    public void sendMessage(ChatMessageType type, BaseComponent component) {
        System.out.println(type + " to " + name + ": " + component.toPlainText());
    }
}
