package eu.ixvivia.WordCommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class WordCommands extends JavaPlugin implements Listener {
	
	public List<String> cmds = new ArrayList<String>();
	
	public void loadConfig() {
		getConfig().options().copyDefaults(true).copyHeader(true);
		final String header = "######################## #\n" +
						"                         #\n" +
						" WordCommands by Kestro  #\n" +
						"                         #\n" +
						"######################## #\n\n" +
						"Guide:\n\n" +
						"commands: words and commands. The format is 'text@cmd'. You can use <player>.\n" +
						"method: choose if the message must be equal to the question, or it must contain it. Use 'equal' or 'contains'.";
		saveConfig();
		getConfig().options().header(header);
		getConfig().addDefault("commands", cmds);
		if (getConfig().getStringList("commands").isEmpty()) {
			cmds.add("Text@Command");
			getConfig().set("commands", cmds);
			saveConfig();
		}
		getConfig().addDefault("method", "contains");
		getConfig().options().copyDefaults(true).copyHeader(true);
		saveConfig();
	}
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new Execute(this), this);
		getCommand("wordcommands").setExecutor(new Commands(this));
		loadConfig();
		reloadConfig();
	}
	
}
