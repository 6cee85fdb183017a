// Stand-in for the Paper server's console: loads the plug-in, then runs each line of standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Paper, where Server is an interface to the running server, this class only feeds standard
 * input to the stubs and to the plug-in's commands.
 */
public class Server {
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = JavaPlugin.load();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] w = line.split(" ", -1);
            try {
                switch (w[0]) {
                    case "join" -> new Player(w[1], location(w));
                    case "summon" -> Bukkit.world.spawnEntity(location(w), EntityType.valueOf(w[1]), CreatureSpawnEvent.SpawnReason.CUSTOM, e -> { });
                    case "setblock" -> Bukkit.world.blocks.put(Arrays.stream(w, 1, 4).map(Integer::valueOf).toList(), Material.valueOf(w[4]));
                    case "tick" -> Bukkit.getScheduler().tick(Integer.parseInt(w[1]));
                    case "as" -> run(Bukkit.getPlayerExact(w[1]), line.substring(w[0].length() + w[1].length() + 2));
                    case "tab" -> System.out.println(Bukkit.commands.get(w[2]).tabComplete(Bukkit.getPlayerExact(w[1]), w[2], Arrays.copyOfRange(w, 3, w.length)));
                    default -> run(Bukkit.getConsoleSender(), line);
                }
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
        plugin.onDisable();
    }

    private static Location location(String[] w) {
        return new Location(Bukkit.world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
    }

    private static void run(CommandSender sender, String line) {
        if (!Bukkit.dispatchCommand(sender, line)) {
            System.out.println("Unknown command: " + line);
        }
    }
}
