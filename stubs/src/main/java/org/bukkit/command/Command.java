// Stand-in for the server API's command that a sender ran
package org.bukkit.command;

public class Command {
}
