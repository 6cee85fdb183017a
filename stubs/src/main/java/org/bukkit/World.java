// Stand-in for the Paper API: a world of blocks by whole-number position and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.block.Block;
import org.bukkit.entity.BlockDisplay;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class World {
    public final Map<List<Integer>, Material> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    /**
     * Unlike Paper, the block keeps the type read here, and any unset position is air.
     */
    public Block getBlockAt(int x, int y, int z) {
        return new Block(new Location(this, x, y, z), blocks.getOrDefault(List.of(x, y, z), Material.AIR));
    }

    public Entity spawnEntity(Location location, EntityType type, CreatureSpawnEvent.SpawnReason reason, Consumer<? super Entity> function) {
        Entity entity = type == EntityType.BLOCK_DISPLAY ? new BlockDisplay(location) : new LivingEntity(type, location);
        function.accept(entity);
        entities.add(entity);
        return entity;
    }
}
