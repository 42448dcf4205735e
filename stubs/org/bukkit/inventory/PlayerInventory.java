// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

public class PlayerInventory {
    // 36 slots of one item each; the first is the main hand.
    private final List<ItemStack> slots = new ArrayList<>();

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for(int i = 0; i < items.length; i++) {
            // Unlike Bukkit, never stacks onto matching items.
            if(slots.size() == 36) {
                leftover.put(i, items[i]);
            } else {
                slots.add(items[i]);
                System.out.println("Inventory gets " + items[i].getType());
            }
        }
        return leftover;
    }

    public ItemStack getItemInMainHand() { return slots.isEmpty() ? new ItemStack(Material.AIR) : slots.get(0); }
}
