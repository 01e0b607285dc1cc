/*
 * Toggles flight either for the sending player or, given one argument, for a named online player,
 * and replies with messages prefixed by Main.getPrefix(). The number of arguments picks the
 * branch. No arguments acts on the sender and needs systemplugin.command.fly, one argument acts on
 * the target and needs systemplugin.command.fly.other, and any other count prints the usage.
 */
package de.mirivio.systemplugin.commands;

import de.mirivio.systemplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(args.length == 0) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if(player.hasPermission("systemplugin.command.fly")) {
                    // The current allow-flight flag decides which way the toggle goes; switching
                    // off only clears that flag.
                    if(player.getAllowFlight()) {
                        player.setAllowFlight(false);
                        player.sendMessage(Main.getPrefix() + "Der Flugmodus wurde für dich §6deaktiviert§7.");
                    } else {
                        player.setAllowFlight(true);
                        // Enabling also sets the player flying, so they are put into flight at
                        // once rather than only being allowed to fly.
                        player.setFlying(true);
                        player.sendMessage(Main.getPrefix() + "Der Flugmodus wurde für dich §6aktiviert§7.");
                    }
                }else {
                    player.sendMessage(Main.getPrefix() + "§cDazu hast du keine Rechte!");
                }
            }else {
                // A console or other non-player sender has no flight state of its own, so it is
                // pointed to the form that names a player.
                sender.sendMessage(Main.getPrefix() + "§cDazu musst du ein Spieler sein oder §6/"+label+" <SPIELER> §cbenutzen!");
            }
        }else if(args.length == 1) {
            if(sender.hasPermission("systemplugin.command.fly.other")) {
                // Bukkit.getPlayer finds only online players and gives null otherwise; the null
                // case is handled below.
                Player target = Bukkit.getPlayer(args[0]);
                if(target != null) {
                    if(target.getAllowFlight()) {
                        target.setAllowFlight(false);
                        sender.sendMessage(Main.getPrefix() + "Der Flugmodus wurde für §6"+target.getName()+" §6deaktiviert.");
                    }else {
                        target.setAllowFlight(true);
                        target.setFlying(true);
                        sender.sendMessage(Main.getPrefix() + "Der Flugmodus wurde für §6"+target.getName()+" §6aktiviert.");
                    }
                }else {
                    sender.sendMessage(Main.getPrefix() + "§cDer Spieler §7"+args[0]+" §cspielt aktuell nicht auf dem Server!");
                }

            }
        }else {
            sender.sendMessage(Main.getPrefix() + "§cBenutzung: §6/"+label+" <SPIELER>");
        }
        // Every branch returns true, so Bukkit never adds the registered usage text on top of the
        // messages sent above.
        return true;
    }
}
