// Stand-in for Bukkit's JavaPlugin: a logger and config.yml.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private final Path file = Path.of("plugins/UltraPopper/config.yml");
	private Config config;

	public Logger getLogger() { return Logger.getLogger("UltraPopper"); }

	public Config getConfig() { if (config == null) reloadConfig(); return config; }

	public void reloadConfig() {
		config = new Config();
		config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		try {
			config.putAll(new Yaml().load(Files.readString(file)));
		} catch (IOException missing) {}
	}

	public void saveDefaultConfig() {
		try {
			Files.createDirectories(file.getParent());
			Files.copy(getClass().getResourceAsStream("/config.yml"), file);
		} catch (IOException exists) {}
	}

	public static class Config extends HashMap<String, Object> {
		public Config options() { return this; }
		public void copyDefaults(boolean copy) {}
		/**
		 * A missing key throws here when null is unboxed, unlike Bukkit, whose getInt returns 0.
		 */
		public int getInt(String key) { return (Integer) get(key); }
		public String getString(String key) { return (String) get(key); }
	}
}
