/*
 * Rewrites chat at the highest priority. Mentions of online players' names are marked with '@' and
 * the mentioned player hears a sound. Players with colour permission get '&' codes translated, and
 * players in PluginUtils.multilineChat get their chat format wrapped between marker lines.
 */
package de.mirivio.systemplugin.listeners;

import de.mirivio.systemplugin.PluginUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class PlayerAsyncChatListener implements Listener {

    Plugin plugin;

    public PlayerAsyncChatListener(Plugin plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST runs after handlers of lower priority, so these changes sit on top of theirs.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onChat(AsyncPlayerChatEvent event) {

        for(Player target : Bukkit.getOnlinePlayers()) {
            // A match on the display name also plays the sound, but only the plain name is
            // rewritten in the text.
            if(event.getMessage().contains(target.getName()) || event.getMessage().contains(target.getDisplayName())) {
                event.setMessage(event.getMessage().replace(target.getName(), "§b@" + target.getName()));
                target.playSound(target.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
            }
        }

        Player player = event.getPlayer();

        if (player.hasPermission("systemplugin.chat.color") || player.hasPermission("systemplugin.group.admin")) {
            event.setMessage(ChatColor.translateAlternateColorCodes('&', event.getMessage()));
        }

        if(PluginUtils.multilineChat.contains(player)) {
            // The format gains a leading and a trailing line built from newlines, so the normal
            // formatted message stands on its own line between two marker lines.
            event.setFormat("§8»\n§r" + event.getFormat() + "\n§8»§r");
        }
    }
}
