package eu.ixvivia.WordCommands;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public final class Execute implements Listener {
	
	public WordCommands plugin;
	
	public Execute(WordCommands instance) {
		this.plugin = instance;
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		for (String allMsg : plugin.getConfig().getStringList("commands")) {
			String msg = allMsg.split("@")[0];
		    String answer = allMsg.split("@", -1)[1].replaceAll("&", "§").replaceAll("<player>", e.getPlayer().getName());
		    if (e.getPlayer().hasPermission("wcmds.use")) {
		    	if (plugin.getConfig().getString("method").equalsIgnoreCase("equal")) {
		    		if (e.getMessage().equalsIgnoreCase(msg)) {
		    		    if (!e.getPlayer().isOp()) {
		    		    	// Non-op players are made op only for the duration of the command
		    		    	try {
		    		    		e.getPlayer().setOp(true);
		    		    		e.getPlayer().performCommand(answer.replaceAll("<player>", e.getPlayer().getName()));
		    	    		} catch (Exception ex) {
		    	    			ex.printStackTrace();
		    	    		} finally {
		    	    			e.getPlayer().setOp(false);
		    	    		}
		    		    } else {
		    		    	e.getPlayer().performCommand(answer.replaceAll("<player>", e.getPlayer().getName()));
		    		    }
		    		}
		    	} else {
		    		if (e.getMessage().toLowerCase().contains(msg.toLowerCase())) {
		    			if (!e.getPlayer().isOp()) {
		    				// Non-op players are made op only for the duration of the command
		    				try {
		    		    		e.getPlayer().setOp(true);
		    		    		e.getPlayer().performCommand(answer.replaceAll("<player>", e.getPlayer().getName()));
		    	    		} catch (Exception ex) {
		    	    			ex.printStackTrace();
		    	    		} finally {
		    	    			e.getPlayer().setOp(false);
		    	    		}
		    		    } else {
		    		    	e.getPlayer().performCommand(answer.replaceAll("<player>", e.getPlayer().getName()));
		    		    }
		    		}
		    	}
		    }
		}
	}
}
