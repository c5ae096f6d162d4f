// Stand-in for the server API's listener of events
package org.bukkit.event;

public interface Listener {
}
