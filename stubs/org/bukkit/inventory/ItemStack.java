// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        this.meta = type == Material.AIR ? null : new ItemMeta();
    }

    public Material getType() { return type; }
    /**
     * Returns the stored meta itself, unlike Bukkit, which returns a copy.
     */
    public ItemMeta getItemMeta() { return meta; }
}
