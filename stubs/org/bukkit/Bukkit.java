// Stand-in for the Bukkit server: it runs UltraPopper from console lines.
package org.bukkit;

import es.fennemex.Popper.UltraPopper;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class Bukkit {
	private static Bukkit server;
	private final UltraPopper plugin = new UltraPopper();
	private final Map<String, Object> players = new HashMap<>();
	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private UltraPopper listener;
	private long tick;

	public Bukkit() {
		server = this;
		plugin.onEnable();
	}

	public static Bukkit getServer() { return server; }
	public static String getVersion() { return "stand-in"; }
	public static CommandSender getConsoleSender() { return System.out::println; }
	public Bukkit getPluginManager() { return this; }
	public Bukkit getScheduler() { return this; }
	public void registerEvents(Object listener, Object plugin) { this.listener = (UltraPopper) listener; }
	/**
	 * Tasks run only while a "wait" line advances the tick count, unlike a real server clock, and
	 * a delay under one tick is raised to one.
	 */
	public void scheduleSyncDelayedTask(Object plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(tick + Math.max(1, delay), due -> new ArrayList<>()).add(task);
	}
	public void playEffect(String location, Effect effect, int data, int radius) {}
	/**
	 * Prints the command with a leading slash instead of running it, as Bukkit would.
	 */
	public static void dispatchCommand(CommandSender sender, String line) { sender.sendMessage("/" + line); }

	public void run(String... lines) {
		for (String line : lines) {
			String[] words = line.trim().split(" +");
			switch (words[0]) {
			case "" -> {}
			case "join" -> players.put(words[1], new Player(words[1], Arrays.copyOfRange(words, 2, words.length)));
			case "click" -> {
				if (listener != null)
					listener.onClick(new PlayerInteractEntityEvent((Player) players.get(words[1]), players.getOrDefault(words[2], words[2])));
			}
			case "wait" -> {
				for (long end = tick + 20 * Long.parseLong(words[1]); tick < end;)
					tasks.getOrDefault(++tick, List.of()).forEach(Runnable::run);
			}
			case "stop" -> plugin.onDisable();
			default -> plugin.onCommand((CommandSender) players.getOrDefault(words[0], getConsoleSender()), new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}

	public static void main(String[] args) {
		Bukkit server = new Bukkit();
		new Scanner(System.in).useDelimiter("\n").forEachRemaining(server::run);
	}
}
