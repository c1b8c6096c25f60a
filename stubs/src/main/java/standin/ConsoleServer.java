// Bukkit server stand-in: runs a plug-in jar for one player at the console.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class ConsoleServer implements Server, PluginManager, Player {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final PrintStream out;
	private final String name;
	private final List<String> permissions;
	private boolean op;

	public ConsoleServer(File plugin, File pluginsFolder, PrintStream out, String name, String... permissions) throws Exception {
		this.out = out;
		this.name = name;
		this.permissions = List.of(permissions);
		op = this.permissions.contains("op");
		ClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((label, settings) -> {
			PluginCommand command = new PluginCommand(label);
			commands.put(label, command);
			settings.getOrDefault("aliases", List.of()).forEach(alias -> commands.put(alias, command));
		});
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		main.init(this, new PluginDescriptionFile(yml.get("version") + ""), commands, new File(pluginsFolder, (String) yml.get("name")));
		main.onEnable();
	}

	public void type(String line) throws Exception {
		if (line.startsWith("/")) {
			performCommand(line.substring(1));
			return;
		}
		// Handlers cannot cancel the chat here, so the line is always printed, unlike Bukkit's
		// cancellable chat event.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerChatEvent.class)
					method.invoke(listener, new PlayerChatEvent(this, line));
		out.println("<" + name + "> " + line);
	}

	public PluginManager getPluginManager() { return this; }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public void setOp(boolean value) { op = value; }
	/**
	 * Op passes every check here, while Bukkit does not give ops permissions whose default is
	 * false.
	 */
	public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
	public void sendMessage(String message) { out.println(message); }

	public boolean performCommand(String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command != null)
			return command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
		// Commands the plug-in did not register are not run, only logged, with (op) added for an
		// op.
		out.println(name + " issued server command: /" + line + (op ? " (op)" : ""));
		return true;
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File(args[0]), new File("plugins"),
				new PrintStream(System.out, true, "UTF-8"), args[1], Arrays.copyOfRange(args, 2, args.length));
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine())
			server.type(in.nextLine());
	}
}
