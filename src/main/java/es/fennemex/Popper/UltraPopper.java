/*
 * Bukkit plugin that lets a player holding the ultrapopper.popper permission right-click another
 * player to hide that player from their own view for the number of seconds in poppertime, with
 * effects, messages and a console command. onEnable writes the default config and registers this
 * class as its own listener, so onClick runs on entity interactions. onClick and the delayed task
 * it schedules share the hidden and cooldown1 lists, adding on the click and removing when the
 * task fires. onCommand shows help for /ultrapopper, then passes every command on to
 * onReloadCommand.
 */
package es.fennemex.Popper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class UltraPopper extends JavaPlugin implements Listener {
	private ArrayList<Player> hidden = new ArrayList();
	/**
	 * Players whose hide has not yet expired; while a player is listed, their clicks return early,
	 * so each player has at most one pending hide.
	 */
	private ArrayList<Player> cooldown1 = new ArrayList();

	public void onEnable() {
		 getConfig().options().copyDefaults(true);
	    	saveDefaultConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		startMetrics();
		getLogger().log(Level.INFO, "Have been loaded.");
	}
	  public void startMetrics() { try
	    { Metrics metrics = new Metrics(this);
	      metrics.start();
	    } catch (IOException e)
	    {
	      getLogger().log(Level.SEVERE, "Something went wrong while enabling Metrics");
		}
	  }


	public void onDisable() {
		 saveDefaultConfig();
			getLogger().log(Level.INFO, "Have been disabled.");
	}

	@EventHandler
	public void onClick(PlayerInteractEntityEvent e) {
		// Read on every click, so a reload changes later hides; multiplied by 20 below to turn
		// seconds into server ticks, e.g. 5 gives a 100-tick delay.
		int time = getConfig().getInt("poppertime");
		final Player popper = e.getPlayer();
		if (!(e.getRightClicked() instanceof Player))
			return;
		final Player popped = (Player) e.getRightClicked();
		if (!popper.hasPermission("ultrapopper.popper"))
			return;
		if (this.cooldown1.contains(popper))
			return;

		// Only the clicker stops seeing the popped player; everyone else still sees them.
		popper.hidePlayer(popped);

		popper.getWorld().playEffect(popped.getLocation(), Effect.ENDER_SIGNAL, 1, 1000);
		popper.getWorld().playEffect(popped.getLocation(), Effect.SMOKE, 1, 1000);
		
		popper.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message1")).replaceAll("%popped%", popped.getName()));
		popper.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message2")).replaceAll("%popped%", popped.getName()));
		
		popper.playSound(popper.getLocation(), Sound.CHICKEN_EGG_POP, 1.0F, 1.0F);
		// Runs as the console, with %popper% replaced by the clicker's name.
		Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), this.getConfig().getString("command1").replaceAll("%popper%", popper.getName()));
		this.cooldown1.add(popper);
		this.hidden.add(popped);

		// After "poppertime" seconds, make the popped player visible again and end the cooldown
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			public void run() {
				UltraPopper.this.hidden.remove(popped);
				popper.showPlayer(popped);
				UltraPopper.this.cooldown1.remove(popper);
			}
		}, 20 * time);
	}

	@EventHandler
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ultrapopper") && sender instanceof Player player) {
			player.sendMessage("        §7>>>>>>>>>§3[§bHelp§3]§7<<<<<<<<");
			player.sendMessage("§cThanks for installing StaffPunch " + Bukkit.getVersion());
			player.sendMessage("§cPlease Set-Up the Perms and Messages");
			player.sendMessage("§cUse /UltraPopperReload to reload Config");
			player.sendMessage("§cCreated by @popperdev for Spigot Forums");
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "title " + player.getPlayer().getName() + " title StaffPunch");
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "title " + player.getPlayer().getName() + " subtitle by_popperdev");
		}
		// Every command, help included, falls through to the reload check, and its false result
		// becomes this method's return value.
		return onReloadCommand(sender, cmd, label, args);
	}
	@EventHandler
	public boolean onReloadCommand(CommandSender sender, Command cmd, String label, String[] args)
	  {
	    CommandSender player = sender;
	    if (cmd.getName().equalsIgnoreCase("ultrapopperreload")) {
	      if (player.hasPermission("ultrapopper.reload")) {
	        reloadConfig();
	        getLogger().log(Level.INFO, "Config Reloaded.");
	        player.sendMessage("§3[§bUP§3] §7Config File Reloaded!");
	      }
	    }

	    return false;
	  }
	
}
