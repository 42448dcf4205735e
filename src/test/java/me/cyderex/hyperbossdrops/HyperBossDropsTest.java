/*
 * Runs the plug-in end to end against the stub server and checks what it prints. Each kill call
 * saves the shipped config.yml, with chosen paths overwritten, into a temporary plugins folder. It
 * then enables the plug-in from that folder and plays one death with gunpowder and bone as the
 * entity's own drops. The stubs print every drop, inventory gain, experience grant and message, so
 * each test compares the captured output line by line. Steve's inventory persists across the kills
 * within one test, so earlier kills shape the later results.
 */
package me.cyderex.hyperbossdrops;

import static org.bukkit.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HyperBossDropsTest {
    private static final Path SHIPPED = Paths.get("src/main/resources/config.yml");
    private static final String OWN_DROPS = "Dropped GUNPOWDER\nDropped BONE\n";
    private static final String EXPERIENCE = "Dropped 50 experience\n";

    @TempDir
    File plugins;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Player steve = new Player("Steve");

    // Sets each path to the value after it in the shipped config.yml, then kills with own drops.
    private String kill(Player killer, EntityType type, Object... settings) throws Exception {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(SHIPPED.toFile());
        // Settings come in path-value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException; a null value removes the path, which the tests use to
        // leave out kill messages.
        for(int i = 0; i < settings.length; i += 2) {
            config.set((String) settings[i], settings[i + 1]);
        }
        new File(plugins, "HyperBossDrops").mkdir();
        // Saved before load, so the plug-in's default-config copy finds an existing file and keeps
        // these edits.
        config.save(new File(plugins, "HyperBossDrops/config.yml"));
        Server server = new Server();
        server.load(plugins);
        // Redirected only after enabling and reset here, so the returned text holds just the lines
        // of this kill.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        out.reset();
        server.kill(killer, type, "GUNPOWDER", "BONE");
        return out.toString("UTF-8");
    }

    // The other tests start with an edited config.yml, which is kept.
    @Test
    void enableWritesTheShippedConfig() throws Exception {
        new Server().load(plugins);
        assertArrayEquals(Files.readAllBytes(SHIPPED), Files.readAllBytes(plugins.toPath().resolve("HyperBossDrops/config.yml")));
    }

    // The kill messages test shows that own drops fall once.
    @Test
    void customDropsReplaceTheBossDropsOnTheGround() throws Exception {
        assertEquals("Dropped DRAGON_EGG\nDropped ELYTRA\n" + EXPERIENCE, kill(steve, ENDER_DRAGON, "kill-messages", null, "custom-drops-enabled", true));
    }

    @Test
    void telekinesisPutsTheDropsAndTheExperienceIntoTheInventory() throws Exception {
        // Expected order: first item, the 50 experience, second item, a second grant of 0, and 0
        // left to drop, so the experience reaches Steve once.
        String given = "Inventory gets %s\nSteve gets 50 experience\nInventory gets %s\nSteve gets 0 experience\nDropped 0 experience\n";
        assertEquals(String.format(given, "DRAGON_EGG", "ELYTRA"), kill(steve, ENDER_DRAGON, "kill-messages", null, "custom-drops-enabled", true, "telekinesis-enabled", true));
        assertEquals(String.format(given, "GUNPOWDER", "BONE"), kill(steve, WITHER, "kill-messages", null, "telekinesis-enabled", true));
        // The two kills above left four items in the inventory, so slots 4 to 35 bring it to the
        // stub's 36, after which any further item comes back as leftover.
        for(int slot = 4; slot < 36; slot++) {
            steve.getInventory().addItem(new ItemStack(Material.BONE));
        }
        assertEquals("Dropped NETHER_STAR\nSteve gets 50 experience\nDropped 0 experience\n", kill(steve, WITHER, "kill-messages", null, "custom-drops-enabled", true, "telekinesis-enabled", true));
        steve.setCanPickupItems(false);
        assertEquals("Dropped GHAST_TEAR\n" + EXPERIENCE, kill(steve, GHAST, "kill-messages", null, "custom-drops-enabled", true, "telekinesis-enabled", true));
    }

    @Test
    void killMessagesFillThePlaceholdersAndTheBossBarHidesAfterItsDuration() throws Exception {
        steve.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
        String bar = "Boss bar shown to Steve: RED \u00a7cSteve killed the wither\n";
        assertEquals(OWN_DROPS + bar + "ACTION_BAR to Steve: \u00a76You killed the wither!\n"
                + "Chat to Steve: \u00a7eSteve killed the wither with Diamond Sword\n" + EXPERIENCE, kill(steve, WITHER, "kill-messages.bossbar.duration", 1));
        // The hide runs on the stub scheduler's own thread after kill returns, at 50 ms per tick,
        // so this wait must outlast the configured duration.
        Thread.sleep(1500);
        assertTrue(out.toString("UTF-8").endsWith(bar.replace("shown to", "hidden from").replace("RED ", "")));
        // This works only because the stub's getItemMeta hands out the item's own meta; with the
        // action bar text removed, only the chat line changes, now naming Doom.
        steve.getInventory().getItemInMainHand().getItemMeta().setDisplayName("Doom");
        assertEquals(OWN_DROPS + bar + "Chat to Steve: \u00a7eSteve killed the wither with Doom\n" + EXPERIENCE,
                kill(steve, WITHER, "kill-messages.actionbar.text", null));
    }

    @Test
    void otherDeathsKeepTheirDropsAndExperience() throws Exception {
        // Neither a zombie nor a wither without a killer changes anything: both print only their
        // own drops and the 50 experience.
        assertEquals(OWN_DROPS + EXPERIENCE, kill(steve, ZOMBIE));
        assertEquals(OWN_DROPS + EXPERIENCE, kill(null, WITHER));
    }
}
