// Stand-in for Bukkit's Player: it prints what it is shown.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public record Player(String getName, String... permissions) implements CommandSender {
	public boolean hasPermission(String permission) { return List.of(permissions).contains(permission); }
	public Player getPlayer() { return this; }
	public Bukkit getWorld() { return Bukkit.getServer(); }
	public String getLocation() { return getName; }
	public void sendMessage(String message) { System.out.println("[" + getName + "] " + message); }
	/**
	 * Only prints a line, unlike Bukkit, which really hides the player.
	 */
	public void hidePlayer(Player other) { System.out.println(getName + " no longer sees " + other.getName); }
	public void showPlayer(Player other) { System.out.println(getName + " sees " + other.getName + " again"); }
	public void playSound(String location, Sound sound, float volume, float pitch) {}
}
