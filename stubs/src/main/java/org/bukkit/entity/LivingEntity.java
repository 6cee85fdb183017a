// Stand-in for the Paper API: a mob or player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    public final List<PotionEffect> effects = new ArrayList<>();

    public LivingEntity(EntityType type, Location location) { super(type, location); }

    public void addPotionEffect(PotionEffect effect) {
        // Unlike Paper, a same-type effect is appended, never merged.
        effects.add(effect);
        System.out.println(this + " gets " + effect);
    }
}
