// Stand-in for the Bukkit API: an online player with the permissions given at join.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final Collection<String> permissions;
    private final boolean playedBefore;
    private boolean allowFlight;

    public Player(String name, Collection<String> permissions, boolean playedBefore) {
        this.name = name;
        this.permissions = permissions;
        this.playedBefore = playedBefore;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /**
     * True only for strings listed at join; Bukkit also grants permissions through operator status
     * and plugin.yml defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[" + name + "] hears " + sound);
    }

    public void openWorkbench(Location location, boolean force) {
        System.out.println("[" + name + "] sees a workbench");
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    public void setFlying(boolean value) {
        // the stand-in server has no world to fly in
    }
}
