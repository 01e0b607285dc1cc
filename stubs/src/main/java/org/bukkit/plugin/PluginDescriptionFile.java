// Stand-in for the Bukkit API: plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile extends YamlConfiguration {

    public PluginDescriptionFile(InputStream stream) {
        super(stream);
    }

    /**
     * A missing version gives null here; Bukkit refuses to load a plugin.yml that lacks one.
     */
    public String getVersion() {
        return getString("version");
    }
}
