// Stand-in for the Paper API: why an entity spawned.
package org.bukkit.event.entity;

public class CreatureSpawnEvent {
    public enum SpawnReason { CUSTOM }
}
