// Stand-in for the Paper API: effect kinds.
package org.bukkit.potion;

public enum PotionEffectType { REGENERATION, STRENGTH, SPEED, RESISTANCE, SATURATION, ABSORPTION }
