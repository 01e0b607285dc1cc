// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {

    private final Player player;
    String message;

    PlayerEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Not on Bukkit's PlayerEvent; its join and quit events use getJoinMessage and getQuitMessage.
     */
    public String getMessage() {
        return message;
    }
}
