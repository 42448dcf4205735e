// Stand-in for the Bukkit server: loads the plug-in, then plays one kill.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    // Arguments: <entity type> <held item> [drop ...]
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File("plugins"));
        Player steve = new Player("Steve");
        steve.getInventory().addItem(new ItemStack(Material.valueOf(args[1])));
        server.kill(steve, EntityType.valueOf(args[0]), Arrays.copyOfRange(args, 2, args.length));
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public void load(File pluginsFolder) throws Exception {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
        plugin.dataFolder = new File(pluginsFolder, description.getString("name"));
        plugin.server = this;
        plugin.onEnable();
    }

    // The killer may be null; the drops are Material names.
    public void kill(Player killer, EntityType type, String... drops) throws Exception {
        List<ItemStack> items = new ArrayList<>();
        for(String drop : drops) {
            items.add(new ItemStack(Material.valueOf(drop)));
        }
        LivingEntity entity = new LivingEntity(type, killer);
        // Every death carries a fixed 50 experience here, unlike a real server, where the amount
        // depends on the entity.
        EntityDeathEvent event = new EntityDeathEvent(entity, items, 50);
        pluginManager.callEvent(event);
        for(ItemStack item : event.getDrops()) {
            entity.getWorld().dropItemNaturally(entity.getLocation(), item);
        }
        System.out.println("Dropped " + event.getDroppedExp() + " experience");
    }
}
