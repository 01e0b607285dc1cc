/*
 * Holds one static, mutable list of players that any class can change.
 */
package de.mirivio.systemplugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class PluginUtils {

    public static List<Player> multilineChat = new ArrayList<>();
}
