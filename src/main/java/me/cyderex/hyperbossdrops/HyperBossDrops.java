package me.cyderex.hyperbossdrops;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public final class HyperBossDrops extends JavaPlugin implements Listener {

    @Override
    //When plugin is enabled
    public void onEnable() {
        //Create the config.yml if it does not exist yet
        saveDefaultConfig();
        //Register the events (listeners used below)
        getServer().getPluginManager().registerEvents(this, this);
    }

    //When plugin is disabled
    public void onDisable() {
    }

    //Used to listen for the kill of bosses
    @EventHandler
    public void bossKill(EntityDeathEvent e) {
        //Get the type of the entity that died
        EntityType entityType = e.getEntityType();
        //Check to see what player killed the boss
        Player player = e.getEntity().getKiller();
        // Only kills credited to a player are handled; other deaths keep their normal drops and
        // messages.
        if (player == null) return;

        PlayerInventory inventory = player.getInventory();

        // "none" marks a non-boss entity and fails the check below, so nothing changes for it.
        String bossType = "none";

        if(entityType == EntityType.ENDER_DRAGON) {
            bossType = "ender dragon";
        } else if(entityType == EntityType.WITHER) {
            bossType = "wither";
        } else if (entityType == EntityType.GHAST) {
            bossType = "ghast";
        }

        // Read before the boss check, so these lookups also run for non-boss kills by players.
        String bossbarText = this.getConfig().getString("kill-messages.bossbar.text");
        String bossbarColor = this.getConfig().getString("kill-messages.bossbar.color");
        String bossbarTime = this.getConfig().getString("kill-messages.bossbar.duration");

        String actionbarText = this.getConfig().getString("kill-messages.actionbar.text");

        String chatText = this.getConfig().getString("kill-messages.chat.text");


        // Both branches below spawn items themselves, so the event drops are cleared afterwards to
        // avoid dropping twice.
        if(bossType.equals("ender dragon") || bossType.equals("wither") || bossType.equals("ghast")) {
            if(this.getConfig().getBoolean("custom-drops-enabled")) {

                // The config key is built from the boss name, so the ender dragon reads "ender
                // dragon-drops" with a space. Each entry must be an exact Material constant name
                // or valueOf throws and the remaining drops are skipped.
                for(String itemName : this.getConfig().getStringList(bossType + "-drops")) {
                    ItemStack item = new ItemStack(Material.valueOf(itemName));

                    if(this.getConfig().getBoolean("telekinesis-enabled")) {
                        if(player.getCanPickupItems()) {
                            //Drops whatever does not fit into the inventory
                            for(ItemStack leftover : inventory.addItem(item).values()) {
                                // addItem returns only the stacks that did not fit, so an empty
                                // map means everything went into the inventory.
                                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), leftover);
                            }
                            // Runs once per configured item, but the experience is zeroed after
                            // the first pass, so later items add nothing more.
                            player.giveExp(e.getDroppedExp());
                            e.setDroppedExp(0);
                        } else {
                            e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), item);
                        }
                    } else {
                        e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), item);
                    }
                }
            } else {
                //Runs if telekinesis is enabled in the config
                if(this.getConfig().getBoolean("telekinesis-enabled")) {
                    //Runs if the player is allowed to pick up items
                    if(player.getCanPickupItems()) {
                        //Adds item to player inventory
                        for(ItemStack item : e.getDrops()) {
                            //Drops whatever does not fit into the inventory
                            for(ItemStack leftover : inventory.addItem(item).values()) {
                                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), leftover);
                            }
                            //Gives the dropped experience directly to the player
                            player.giveExp(e.getDroppedExp());
                            //Sets the dropped experience to 0
                            e.setDroppedExp(0);
                        }
                    } else {
                        //Drops items at the boss position (since the player can't pick up items)
                        World world = e.getEntity().getWorld();
                        for(ItemStack item : e.getDrops()) {
                            world.dropItemNaturally(e.getEntity().getLocation(), item);
                        }
                    }
                } else {
                    //Just drops the item / blocks like normal
                    World world = e.getEntity().getWorld();
                    for(ItemStack item : e.getDrops()) {
                        world.dropItemNaturally(e.getEntity().getLocation(), item);
                    }
                }
            }

            //Stops default block / item drop
            e.getDrops().clear();

            //Sends the player the configured kill messages with the boss, player and the item they used
            ItemStack item = player.getInventory().getItemInMainHand();
            // Turns a material name such as DIAMOND_SWORD into "Diamond Sword"; an empty hand
            // gives "Air".
            String itemName = WordUtils.capitalizeFully(item.getType().name().replace("_", " "));
            // A custom display name on the held item replaces the material-based name.
            if(item.getItemMeta() != null && item.getItemMeta().hasDisplayName()) {
                itemName = item.getItemMeta().getDisplayName();
            }
            if(this.getConfig().getBoolean("kill-messages.bossbar.enabled")) {
                // A missing text, color or duration skips the bar instead of failing on null.
                if(bossbarText != null && bossbarColor != null && bossbarTime != null) {
                    // The color value is upper-cased before lookup, so "red" works; an unknown
                    // color throws and no bar is shown.
                    BossBar bossBar = Bukkit.createBossBar(ChatColor.translateAlternateColorCodes('&', bossbarText.replace("%boss_name%", bossType).replace("%player%", player.getDisplayName()).replace("%item_name%", itemName)), BarColor.valueOf(bossbarColor.toUpperCase()), BarStyle.SOLID);
                    bossBar.addPlayer(player);
                    // The duration config value is in seconds; multiplying by 20 converts it to
                    // server ticks, so "5" keeps the bar for 100 ticks. A non-numeric value throws
                    // here after the bar has already been shown.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(this, () -> bossBar.removePlayer(player), Long.parseLong(bossbarTime)*20L);
                }
            }

            // Each message type has its own enabled flag and a null-text guard, so they can be
            // turned on independently.
            if(this.getConfig().getBoolean("kill-messages.actionbar.enabled")) {
                if(actionbarText != null) {
                    player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.translateAlternateColorCodes('&', actionbarText.replace("%boss_name%", bossType).replace("%player%", player.getDisplayName()).replace("%item_name%", itemName))));
                }
            }

            if(this.getConfig().getBoolean("kill-messages.chat.enabled")) {
                if(chatText != null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', chatText.replace("%boss_name%", bossType).replace("%player%", player.getDisplayName()).replace("%item_name%", itemName)));
                }
            }
        }
    }
}
