/*
 * Lets a player switch chat options by subcommand; the only one is "multilines". That option adds
 * the player to, or removes them from, the shared PluginUtils.multilineChat collection, which the
 * chat listener reads to wrap that player's messages. Using the command needs
 * systemplugin.command.toggle, and the multilines option also needs systemplugin.chat.multilines.
 */
package de.mirivio.systemplugin.commands;

import de.mirivio.systemplugin.Main;
import de.mirivio.systemplugin.PluginUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The usage text is built once and reused for the no-argument and unknown-subcommand
        // cases; label is the alias actually typed, so the hint matches it.
        String usage = Main.getPrefixOnError() + "§cBenutzung: §6/" + label + " <MULTILINES> (SPIELER)";

        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("systemplugin.command.toggle")) {
                if(args.length == 0) {
                    player.sendMessage(usage);
                }
                if (args.length == 1) {
                    // Lowercasing makes matching case-insensitive, so "MultiLines" reaches the
                    // same case as "multilines".
                    switch (args[0].toLowerCase()) {
                        case "multilines":
                            if(player.hasPermission("systemplugin.chat.multilines")) {
                                // Membership in the shared collection is the toggle's state:
                                // present means enabled, so contains followed by remove or add
                                // flips it.
                                if(PluginUtils.multilineChat.contains(player)) {
                                    PluginUtils.multilineChat.remove(player);
                                    player.sendMessage(Main.getPrefix() + "Multilines wurden für dich §cdeaktiviert!");
                                }else {
                                    PluginUtils.multilineChat.add(player);
                                    player.sendMessage(Main.getPrefix() + "Multilines wurden für dich §aaktiviert!");
                                }
                            }else {
                                player.sendMessage(Main.getPrefixOnError() + "Dazu hast du keine Rechte!");
                            }
                            break;

                        // Any subcommand other than multilines only prints the usage.
                        default:
                            player.sendMessage(usage);
                            break;
                    }
                }
            } else {
                player.sendMessage(Main.getPrefixOnError() + "Dazu hast du keine Rechte!");
            }
        } else {
            sender.sendMessage(Main.getPrefixOnError() + "Dazu musst du ein Spieler sein!");
        }
        return true;
    }
}
