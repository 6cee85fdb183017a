// Stand-in for the Paper API: a thing in the world.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final EntityType type;
    private final Location location;
    public Vector velocity;
    public boolean glowing, visibleByDefault = true, persistent = true;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public UUID getUniqueId() { return uuid; }

    public Location getLocation() { return location; }

    /**
     * Unlike Paper, which tests bounding boxes, this compares positions only, each axis inclusive
     * of its limit.
     */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return location.getWorld().entities.stream().filter(e -> e != this
                && Math.abs(e.location.getX() - location.getX()) <= x
                && Math.abs(e.location.getY() - location.getY()) <= y
                && Math.abs(e.location.getZ() - location.getZ()) <= z).toList();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        System.out.println(this + " gets velocity " + velocity);
    }

    public void setGlowing(boolean glowing) { this.glowing = glowing; }

    public void setVisibleByDefault(boolean visible) { this.visibleByDefault = visible; }

    public void setPersistent(boolean persistent) { this.persistent = persistent; }

    public boolean isValid() { return location.getWorld().entities.contains(this); }

    public void remove() {
        location.getWorld().entities.remove(this);
        System.out.println(this + " removed");
    }

    public String toString() { return type + " " + uuid + " at " + location; }
}
