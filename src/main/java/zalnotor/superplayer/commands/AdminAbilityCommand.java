/*
 * Toggles one online player's membership in the shared AbilityCommand.bypassedPlayers set and
 * completes both words of the command. onCommand checks the two-word form, then resolves the
 * player, then toggles by trying a remove and adding only when nothing was removed. Every path
 * returns true, so the server never adds the plugin.yml usage text.
 */
package zalnotor.superplayer.commands;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Handles /adminability. bypass puts an online player on AbilityCommand.bypassedPlayers, or takes
 * them off. Who may run it is left to the superplayer.admin permission in plugin.yml.
 */
public class AdminAbilityCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Any case of bypass works; any other word count, such as no name at all, gets the usage
        // line.
        if (args.length != 2 || !args[0].toLowerCase().equals("bypass")) {
            sender.sendMessage(Component.text("Usage: /adminability bypass <player>", NamedTextColor.RED));
            return true;
        }

        Player target = Bukkit.getPlayerExact(args[1]);
        if (target == null) {
            sender.sendMessage(Component.text(args[1] + " is not online.", NamedTextColor.RED));
            return true;
        }

        // remove is true only if the id was present, so one call both tests and clears.
        if (AbilityCommand.bypassedPlayers.remove(target.getUniqueId())) {
            sender.sendMessage(Component.text(target.getName() + " no longer bypasses the ability cooldown.", NamedTextColor.YELLOW));
        } else {
            AbilityCommand.bypassedPlayers.add(target.getUniqueId());
            sender.sendMessage(Component.text(target.getName() + " now skips the ability cooldown.", NamedTextColor.GREEN));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        List<String> completions = new ArrayList<>();
        if (args.length == 1 && "bypass".startsWith(args[0].toLowerCase())) {
            completions.add("bypass");
        } else if (args.length == 2) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (player.getName().toLowerCase().startsWith(args[1].toLowerCase())) {
                    completions.add(player.getName());
                }
            }
        }
        // Empty rather than null, which Bukkit would fill with player names.
        return completions;
    }
}
