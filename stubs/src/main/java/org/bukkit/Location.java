// Stand-in for the Bukkit API; the stand-in server has no places.
package org.bukkit;

public class Location {
}
