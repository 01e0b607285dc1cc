// Stand-in for the Bukkit API: messages print after the name.
package org.bukkit.command;

public interface CommandSender {

    String getName();

    boolean hasPermission(String permission);

    default void sendMessage(String message) {
        System.out.println("[" + getName() + "] " + message);
    }
}
