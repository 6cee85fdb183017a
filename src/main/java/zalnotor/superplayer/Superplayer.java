/*
 * Plugin entry point: on enable it binds one handler object per command as both executor and tab
 * completer for "ability" and "adminability", then logs; on disable it only logs.
 */
package zalnotor.superplayer;

import org.bukkit.plugin.java.JavaPlugin;

import zalnotor.superplayer.commands.AbilityCommand;
import zalnotor.superplayer.commands.AdminAbilityCommand;

public final class Superplayer extends JavaPlugin {

    public void onEnable() {
        // getCommand returns null when the command is not declared in the plugin's descriptor, so
        // each binding is skipped rather than failing the whole enable.
        if (this.getCommand("ability") != null) {
            AbilityCommand abilityCommand = new AbilityCommand();
            this.getCommand("ability").setExecutor(abilityCommand);
            this.getCommand("ability").setTabCompleter(abilityCommand);
        }

        if (this.getCommand("adminability") != null) {
            AdminAbilityCommand adminCommand = new AdminAbilityCommand();
            this.getCommand("adminability").setExecutor(adminCommand);
            this.getCommand("adminability").setTabCompleter(adminCommand);
        }

        getLogger().info("Superplayer Plugin has been enabled successfully!");
    }

    public void onDisable() {
        getLogger().info("Superplayer Plugin has been disabled.");
    }
}
