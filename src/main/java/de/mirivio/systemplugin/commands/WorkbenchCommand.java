/*
 * Opens a crafting table view for the sending player at their own location, but only if they hold
 * systemplugin.command.workbench and pass no arguments.
 */
package de.mirivio.systemplugin.commands;

import de.mirivio.systemplugin.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorkbenchCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(player.hasPermission("systemplugin.command.workbench")) {
                if(args.length == 0) {
                    // The force flag true opens the view even when no crafting table block stands
                    // at that location.
                    player.openWorkbench(player.getLocation(), true);
                    player.sendMessage(Main.getPrefix() + "Dir wurde erfolreich die Werkbank geöffent!");
                }else {
                    // Any arguments get the usage reply instead of opening the view.
                    player.sendMessage(Main.getPrefix() + "§cBenutzung: §6/"+label);
                }
            }else {
                player.sendMessage(Main.getPrefix() + "§cDazu hast du keine Rechte!");
            }
        }else {
            sender.sendMessage(Main.getPrefix() + "§cDazu musst du ein Spieler sein!");
        }
        return true;
    }
}
