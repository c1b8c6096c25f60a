// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private Map<String, PluginCommand> commands;
	private File configFile;
	private FileConfiguration config;

	public final void init(Server server, PluginDescriptionFile description, Map<String, PluginCommand> commands, File dataFolder) {
		this.server = server;
		this.description = description;
		this.commands = commands;
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {}
	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }
	public PluginCommand getCommand(String name) { return commands.get(name); }

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	/**
	 * Unlike Bukkit's reloadConfig, no defaults are taken from a config.yml packed in the plugin
	 * jar.
	 */
	public void reloadConfig() {
		config = new FileConfiguration();
		try { config.load(configFile); } catch (IOException e) { e.printStackTrace(); }
	}

	public void saveConfig() {
		try { getConfig().save(configFile); } catch (IOException e) { e.printStackTrace(); }
	}
}
