// Stand-in for the Bukkit API and the Minecraft server: plays console lines to a plug-in.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /**
     * Names are remembered only in memory for this run; Bukkit keeps played-before data in the
     * world's player files across restarts.
     */
    private static final Set<String> joinedBefore = new HashSet<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final CommandSender console = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private static JavaPlugin plugin;

    // Takes the plug-in jar, then reads console lines as the README shows.
    public static void main(String[] args) throws Exception {
        load(new File(args[0]));
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            handle(in.nextLine());
        }
    }

    public static void load(File file) throws Exception {
        plugin = JavaPlugin.load(file);
    }

    public static void handle(String line) {
        String[] words = line.trim().split(" +");
        String name = words.length > 1 ? words[1] : "";
        Player player = getPlayer(words[0].replaceFirst(":$", ""));
        if (words[0].equals("join") && words.length > 1) {
            player = new Player(name, List.of(words).subList(2, words.length), !joinedBefore.add(name));
            players.put(name, player);
            System.out.println(call(new PlayerJoinEvent(player, "§e" + name + " joined the game")).getMessage());
        } else if (words[0].equals("quit") && getPlayer(name) != null) {
            System.out.println(call(new PlayerQuitEvent(players.remove(name), "§e" + name + " left the game")).getMessage());
        } else if (words[0].endsWith(":") && player != null) {
            String text = line.substring(line.indexOf(':') + 1).trim();
            if (text.startsWith("/")) {
                command(player, text.substring(1));
            } else {
                AsyncPlayerChatEvent event = call(new AsyncPlayerChatEvent(player, text));
                System.out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
            }
        } else {
            command(console, line.trim().replaceFirst("^/", ""));
        }
    }

    private static <E extends PlayerEvent> E call(E event) {
        pluginManager.callEvent(event);
        return event;
    }

    private static void command(CommandSender sender, String text) {
        String[] words = text.split(" +");
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Exact name match ignoring case only; Bukkit's getPlayer also returns an online player whose
     * name starts with the given text.
     */
    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
