// Stand-in for the server's bundled jline log, handed on to jline's own
package org.bukkit.craftbukkit.libs.jline.internal;

public class Log {
	public static void error(Object... messages) {
		jline.internal.Log.error(messages);
	}
}
