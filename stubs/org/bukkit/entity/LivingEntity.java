// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;

public class LivingEntity {
    private final EntityType type;
    private final Player killer;

    public LivingEntity(EntityType type, Player killer) {
        this.type = type;
        this.killer = killer;
    }

    public EntityType getType() { return type; }
    public Player getKiller() { return killer; }
    /**
     * Gives a fresh World on each call, unlike Bukkit's one world per entity.
     */
    public World getWorld() { return new World(); }
    public Location getLocation() { return new Location(); }
}
