// Stand-in for the Bukkit API: handlers run lowest first.
package org.bukkit.event;

public enum EventPriority {
    NORMAL, HIGHEST
}
