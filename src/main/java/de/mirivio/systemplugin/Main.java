/*
 * Enables the plugin: writes the default config.yml if none exists, sets up FileManager and loads
 * player data, binds executors for fly, workbench and toggle, and registers the join/quit and chat
 * listeners. Static getters give the owner name and the § colour-coded prefixes for normal and
 * error messages.
 */
package de.mirivio.systemplugin;

import de.mirivio.systemplugin.commands.FlyCommand;
import de.mirivio.systemplugin.commands.ToggleCommand;
import de.mirivio.systemplugin.commands.WorkbenchCommand;
import de.mirivio.systemplugin.listeners.JoinQuitListener;
import de.mirivio.systemplugin.listeners.PlayerAsyncChatListener;
import de.mirivio.systemplugin.utils.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static String getPluginOwnerName() {
        return "Mirivio";
    }

    public static String getPrefix() {
        return "§8[§6SystemPlugin§8] §7";
    }

    public static String getPrefixOnError() {
        return "§8[§cSystemPlugin§8] §c";
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();
        new FileManager(this);
        FileManager.loadPlayerData();

        // getCommand gives null for a name that plugin.yml does not declare, so each name used
        // here must be listed there.
        getCommand("fly").setExecutor(new FlyCommand());
        getCommand("workbench").setExecutor(new WorkbenchCommand());
        getCommand("toggle").setExecutor(new ToggleCommand());

        Bukkit.getPluginManager().registerEvents(new JoinQuitListener(this), this);
        Bukkit.getPluginManager().registerEvents(new PlayerAsyncChatListener(this), this);
    }
}
