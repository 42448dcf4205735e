// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;

public abstract class JavaPlugin {
    public File dataFolder;
    public Server server;
    private YamlConfiguration config;

    public void onEnable() { }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if(!file.exists()) {
            dataFolder.mkdirs();
            try {
                Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public YamlConfiguration getConfig() {
        if(config == null) {
            // Reads only the file, unlike Bukkit, which also takes the jar's config.yml as
            // defaults for missing keys.
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public Server getServer() { return server; }
}
