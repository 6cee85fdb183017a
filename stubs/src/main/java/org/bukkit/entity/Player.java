// Stand-in for the Paper API: a player; creating one joins them to their location's world.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    public boolean op;
    public final List<String> messages = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public final Set<Entity> shown = new HashSet<>();

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
        location.getWorld().entities.add(this);
    }

    public String getName() { return name; }

    /**
     * Unlike Paper, every permission is held exactly when op is set, whatever its plugin.yml
     * default.
     */
    public boolean hasPermission(String permission) { return op; }

    public void sendMessage(Component message) {
        // Unlike Paper, children are dropped and non-text components throw.
        messages.add(((TextComponent) message).content());
        System.out.println(name + " reads (" + message.color() + "): " + messages.get(messages.size() - 1));
    }

    public void showEntity(JavaPlugin plugin, Entity entity) {
        shown.add(entity);
        System.out.println(name + " alone sees " + entity);
    }

    public <T> void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) {
        particles.add(count + " " + particle + " " + data + " at (" + x + ", " + y + ", " + z + ")");
        System.out.println(name + " alone sees " + particles.get(particles.size() - 1));
    }

    public String toString() { return name; }
}
