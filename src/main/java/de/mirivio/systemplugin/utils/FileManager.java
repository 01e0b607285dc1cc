/*
 * Gives static access to playerdata.yml in the plugin's data folder. The constructor must run
 * first to set the shared plugin reference, or the static methods throw a NullPointerException.
 */
package de.mirivio.systemplugin.utils;

import de.mirivio.systemplugin.Main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class FileManager {

    static Plugin plugin;

    public FileManager(Main plugin) {
        FileManager.plugin = plugin;
    }

    public static File getPlayerDataFile(){
        return new File(plugin.getDataFolder(), "playerdata.yml");
    }

    public static YamlConfiguration loadPlayerData(){
        // Each call parses the file again into a new YamlConfiguration instead of caching one.
        return YamlConfiguration.loadConfiguration(getPlayerDataFile());
    }
}
