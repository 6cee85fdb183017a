// Stand-in for the Paper API: an entity that shows a block.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockDisplay extends Entity {
    public Material block;

    public BlockDisplay(Location location) { super(EntityType.BLOCK_DISPLAY, location); }

    public void setBlock(Material block) { this.block = block; }
}
