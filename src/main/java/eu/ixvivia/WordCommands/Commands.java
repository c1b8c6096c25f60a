package eu.ixvivia.WordCommands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public final class Commands implements CommandExecutor {

	public WordCommands plugin;

	public Commands(WordCommands instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		StringBuilder sb = new StringBuilder();
	    for(int i = 1; i < args.length; i++)
	       sb.append(args[i]).append(" ");
	    String allArgs = sb.toString().trim();
	    if (cmd.getName().equalsIgnoreCase("wordcommands")
				|| cmd.getName().equalsIgnoreCase("wcmds")) {
			if (args.length == 0) {
				sender.sendMessage("§bThis server is running §3WordCommands "
						+ plugin.getDescription().getVersion() + " §bby Kestro");
			}else if (args[0].equalsIgnoreCase("help")) {
				if (sender.hasPermission("wcmds.help")) {
					sender.sendMessage("§3Commands:");
					sender.sendMessage(" ");
					sender.sendMessage("§b/wcmds add <word@cmd>");
					sender.sendMessage("§b/wcmds method <equal | contains>");
					sender.sendMessage("§b/wcmds commands");
					sender.sendMessage("§b/wcmds reload");
				} else {
					sender.sendMessage("§cInsufficient permissions!");
				}
			} else if (args[0].equalsIgnoreCase("add")) {
				if (sender.hasPermission("wcmds.add")) {
					if (args.length == 1) {
						sender.sendMessage("§cUsage: /wcmds add <text@cmd>");
					} else {
						if (allArgs.contains("@")) {
							if (allArgs.split("@")[0].contains("&")) {
								sender.sendMessage("§cDo not use '&' in the question!");
							} else {
								plugin.cmds = plugin.getConfig().getStringList(
										"commands");
								plugin.cmds.add(allArgs);
								plugin.getConfig().set("commands", plugin.cmds);
								plugin.saveConfig();
								sender.sendMessage("§bAdded '§f"
										+ allArgs.split("@")[0]
										+ "§f@"
										+ allArgs.split("@", -1)[1].replaceAll("&",
												"§") + "§b'!");
							}
						} else {
							sender.sendMessage("§cUsage: /wcmds add <question@answer>");
						}
					}
				} else {
					sender.sendMessage("§cInsufficient permissions!");
				}
			} else if (args[0].equalsIgnoreCase("method")) {
				if (sender.hasPermission("wcmds.method")) {
					if (args.length == 1) {
						sender.sendMessage("§bCurrent method: §3"
								+ plugin.getConfig().getString("method"));
					} else if (args.length == 2) {
						if (args[1].equalsIgnoreCase("equal") || args[1].equalsIgnoreCase("contains")) {
							plugin.getConfig().set("method", args[1]);
							plugin.saveConfig();
							sender.sendMessage("§bMethod succesfully updated to §3"
									+ args[1]);
						} else {
							sender.sendMessage("§cUsage: /wcmds method <equal | contains>");
						}
					} else {
						sender.sendMessage("§cUsage: /wcmds method <equal | contains>");
					}
				} else {
					sender.sendMessage("§cInsufficient permissions!");
				}
			} else if (args[0].equalsIgnoreCase("commands")) {
				if (sender.hasPermission("wcmds.commands")) {
					sender.sendMessage("§3Commands:");
					sender.sendMessage(" ");
					for (String msg : plugin.getConfig().getStringList(
							"commands")) {
						sender.sendMessage(msg.split("@")[0].replaceAll("&",
								"§")
								+ "§f@"
								+ msg.split("@", -1)[1].replaceAll("&", "§"));
					}
					return true;
				} else {
					sender.sendMessage("§cInsufficient permissions!");
				}
			} else if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("wcmds.reload")) {
					sender.sendMessage("§bConfig succesfully reloaded!");
					plugin.reloadConfig();
					plugin.saveConfig();
				} else {
					sender.sendMessage("§cInsufficient permissions!");
				}
			} else {
				sender.sendMessage("§cUsage: /wcmds <add | method | commands | reload> [args]");
			}
			return true;
		}
		return false;
	}
}
