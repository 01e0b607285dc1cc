// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public interface Plugin {

    PluginDescriptionFile getDescription();

    YamlConfiguration getConfig();

    File getDataFolder();
}
