// Stand-in for the Paper API: an effect on a living entity.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) { }
