/*
 * Applies join and quit handling driven by the plugin config. On join it greets the player named
 * by Main.getPluginOwnerName with the plugin version, drops players without the needed permissions
 * from the multiline chat set, sends the configured MOTD lines and replaces the broadcast join
 * message. On quit it replaces the quit message. Configured texts use '&' colour codes and the
 * placeholders %player_name%, %player_displayname% and %n% for a newline.
 */
package de.mirivio.systemplugin.listeners;

import de.mirivio.systemplugin.Main;
import de.mirivio.systemplugin.PluginUtils;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class JoinQuitListener implements Listener {

    /**
     * Supplies both config.yml values and the plugin description; it is set once in the
     * constructor and read on every event.
     */
    Plugin plugin;

    public JoinQuitListener(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        if(player.getName().equals(Main.getPluginOwnerName())) {
            player.sendMessage(" ");
            player.sendMessage("§a§lDIESER SERVER NUTZT DEIN PLUGIN §6§lSystemPlugin §a§lMIT DER VERSION §6§l"+plugin.getDescription().getVersion());
            player.sendMessage(" ");
        }

        // Multilines stays on at join only for holders of systemplugin.chat.multilines or
        // systemplugin.group.admin; for anyone else, any entry for this player is removed.
        if(!player.hasPermission("systemplugin.chat.multilines") && !player.hasPermission("systemplugin.group.admin") && PluginUtils.multilineChat.contains(player)) {
            PluginUtils.multilineChat.remove(player);
        }

        // "motd" is the on/off switch, and "motd-message" is read as a list in which each element
        // is converted with toString, colour-translated and sent as its own message.
        if (plugin.getConfig().getBoolean("motd")) {
            for (int i = 0; i < plugin.getConfig().getList("motd-message").size(); i++) {
                String line = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getList("motd-message").get(i).toString());
                line = line.replace("%player_name%", player.getName());
                line = line.replace("%player_displayname%", player.getDisplayName());
                // %n% becomes a real newline, so a single list entry can span several chat lines.
                line = line.replace("%n%", "\n");
                event.getPlayer().sendMessage(line);
            }
        }

        if (plugin.getConfig().getBoolean("join-message-enabled")) {
            // hasPlayedBefore separates returning players from first joins. First-timers get
            // "first-join-message" only when "first-join-message-enabled" is true, otherwise the
            // normal "join-message", and the whole block depends on "join-message-enabled".
            if (player.hasPlayedBefore()) {
                // requireNonNull throws a NullPointerException when the key is absent, rather than
                // passing null into the colour translation.
                String line = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(plugin.getConfig().getString("join-message")));
                line = line.replace("%player_name%", player.getName());
                line = line.replace("%player_displayname%", player.getDisplayName());
                line = line.replace("%n%", "\n");
                event.setJoinMessage(line);
            } else {
                if (plugin.getConfig().getBoolean("first-join-message-enabled")) {
                    String line = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(plugin.getConfig().getString("first-join-message")));
                    line = line.replaceAll("%player_name%", player.getName());
                    line = line.replace("%player_displayname%", player.getDisplayName());
                    line = line.replaceAll("%n%", "\n");
                    event.setJoinMessage(line);
                } else {
                    String line = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(plugin.getConfig().getString("join-message")));
                    line = line.replaceAll("%player_name%", player.getName());
                    line = line.replace("%player_displayname%", player.getDisplayName());
                    line = line.replaceAll("%n%", "\n");
                    event.setJoinMessage(line);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // The multiline cleanup below runs only when quit messages are enabled; otherwise the
        // default quit message is left unchanged.
        if (plugin.getConfig().getBoolean("quit-message-enabled")) {
            String line = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(plugin.getConfig().getString("quit-message")));
            line = line.replaceAll("%player_name%", player.getName());
            line = line.replace("%player_displayname%", player.getDisplayName());
            line = line.replaceAll("%n%", "\n");
            // On quit, the exemption is the plugin owner's name rather than the admin group that
            // is checked on join.
            if(!player.hasPermission("systemplugin.chat.multilines") && !player.getName().equals(Main.getPluginOwnerName()) && PluginUtils.multilineChat.contains(player)) {
                PluginUtils.multilineChat.remove(player);
            }
            event.setQuitMessage(line);
        }

    }
}
