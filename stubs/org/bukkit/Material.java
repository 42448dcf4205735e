// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    AIR, DIAMOND_SWORD, DRAGON_EGG, ELYTRA, NETHER_STAR, GHAST_TEAR, GUNPOWDER, BONE
}
