// Stand-in for the Paper API: a plug-in, loaded from the plugin.yml on the class path.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private static JavaPlugin loaded;
    private Logger logger;

    public static JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        // Unlike Paper, only each command's permission is read from plugin.yml; aliases, usage and
        // permission messages are ignored.
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) ->
                Bukkit.commands.put(name, new PluginCommand(command.get("permission"))));
        plugin.logger = Logger.getLogger((String) description.get("name"));
        loaded = plugin;
        plugin.onEnable();
        return plugin;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(loaded); }

    public PluginCommand getCommand(String name) { return Bukkit.commands.get(name); }

    public Logger getLogger() { return logger; }

    public void onEnable() { }

    public void onDisable() { }
}
