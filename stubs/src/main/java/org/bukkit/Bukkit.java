// Stand-in for the Paper API: the server's static entry point, holding the one world.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    public static World world = new World();
    public static final Map<String, PluginCommand> commands = new HashMap<>();
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private static final CommandSender console = new CommandSender() {
        public void sendMessage(Component message) { System.out.println(((TextComponent) message).content()); }
        public boolean hasPermission(String permission) { return true; }
    };

    public static BukkitScheduler getScheduler() { return scheduler; }

    public static ScoreboardManager getScoreboardManager() { return scoreboardManager; }

    public static CommandSender getConsoleSender() { return console; }

    public static List<Player> getOnlinePlayers() {
        return world.entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    public static Player getPlayerExact(String name) {
        return getOnlinePlayers().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // Unlike Paper, the first word is matched exactly, with no lowercasing or aliases, and an
        // unknown one returns false without messaging the sender.
        PluginCommand command = commands.get(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
