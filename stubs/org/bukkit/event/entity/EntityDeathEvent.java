// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent {
    private final LivingEntity entity;
    private final List<ItemStack> drops;
    private int droppedExp;

    public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops, int droppedExp) {
        this.entity = entity;
        this.drops = drops;
        this.droppedExp = droppedExp;
    }

    public LivingEntity getEntity() { return entity; }
    public EntityType getEntityType() { return entity.getType(); }
    public List<ItemStack> getDrops() { return drops; }
    public int getDroppedExp() { return droppedExp; }
    public void setDroppedExp(int droppedExp) { this.droppedExp = droppedExp; }
}
