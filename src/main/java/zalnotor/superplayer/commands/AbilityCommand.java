/*
 * Runs the /ability command for players only: it checks the first argument against four ability
 * names, enforces a per-player three-second cooldown unless the player's UUID is in the shared
 * bypass set, then dispatches to one handler per ability. Cooldown timestamps live in an instance
 * map and are written before the ability runs, so a use that finds nothing still starts the
 * cooldown. The bypass set is public and static, so any class in the plugin can change it and the
 * change applies to every instance. Tab completion offers the same four names filtered by prefix.
 */
package zalnotor.superplayer.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.BlockDisplay;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.bukkit.util.Vector;
import org.jetbrains.annotations.NotNull;

import zalnotor.superplayer.Superplayer;

public class AbilityCommand implements CommandExecutor, TabCompleter {

    /**
     * Maps player UUID to the time in milliseconds of their last counted use; entries are only
     * overwritten, never removed, and bypassed players get none.
     */
    private final Map<UUID, Long> cooldowns = new HashMap<>();
    private static final long COOLDOWN_TIME_MS = 3000; // 3 second cooldown in milliseconds
    public static final Set<UUID> bypassedPlayers = new HashSet<>(); // Players who skip the cooldown

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Component.text("Only players can use this command!", NamedTextColor.RED));
            return true;
        }

        Player player = (Player) sender;

        if (args.length == 0) {
            player.sendMessage(Component.text("Usage: /ability <radar|buff|pull|xrayer>", NamedTextColor.RED));
            return true;
        }

        // Lower-casing makes the ability name case-insensitive, so "Radar" and "RADAR" both match.
        String subCommand = args[0].toLowerCase();
        List<String> validAbilities = Arrays.asList("radar", "buff", "pull", "xrayer");

        if (!validAbilities.contains(subCommand)) {
            player.sendMessage(Component.text("Unknown option. Use radar, buff, pull, or xrayer.", NamedTextColor.RED));
            return true;
        }

        boolean bypassCooldown = false;

        // Local bypass list check
        if (bypassedPlayers.contains(player.getUniqueId())) {
            bypassCooldown = true;
        }

        // Cooldown verification
        if (!bypassCooldown) {
            // The check and the new timestamp both use this one reading, so a rejected attempt
            // leaves the old timestamp in place and does not extend the wait.
            long currentTime = System.currentTimeMillis();
            UUID uuid = player.getUniqueId();

            if (cooldowns.containsKey(uuid)) {
                long timeElapsed = currentTime - cooldowns.get(uuid);
                if (timeElapsed < COOLDOWN_TIME_MS) {
                    // Integer division rounds down; the -1 and +1 round up. For example, 1200 ms
                    // elapsed gives (3000-1200-1)/1000 = 1, shown as 2 seconds; 0 ms elapsed shows
                    // 3. 2999 ms elapsed still shows 1, never 0.
                    long timeLeft = (COOLDOWN_TIME_MS - timeElapsed - 1) / 1000;
                    player.sendMessage(Component.text("You must wait " + (timeLeft + 1) + " more second(s) before using abilities again!", NamedTextColor.RED));
                    return true;
                }
            }
            // Register New Cooldown
            cooldowns.put(uuid, currentTime);
        }

        // Execute Commands Logics
        switch (subCommand) {
            // No default case is needed because subCommand was already checked against the same
            // four names.
            case "radar":
                handleRadar(player);
                break;
            case "buff":
                handleBuff(player);
                break;
            case "pull":
                handlePull(player);
                break;
            case "xrayer":
                handleXrayer(player);
                break;
        }

        // Every path returns true, so the server never prints the command's usage text on its own.
        return true;
    }

    /**
     * Calculate all the nearby valuable Ores and render colorful WireFrame Glows
     */
    private void handleXrayer(Player player) {
        Location playerLoc = player.getLocation();
        // The scan covers a cube 61 blocks on each side centred on the player, so 61 × 61 × 61 =
        // 226,981 block lookups run in one call.
        int radius = 30;
        List<BlockDisplay> spawnedDisplays = new ArrayList<>();

        // The keys double as the filter for which blocks get an outline, and the values pick each
        // outline's glow colour.
        Map<Material, NamedTextColor> oreColors = new HashMap<>();
        oreColors.put(Material.DIAMOND_ORE, NamedTextColor.AQUA);
        oreColors.put(Material.DEEPSLATE_DIAMOND_ORE, NamedTextColor.AQUA);
        oreColors.put(Material.GOLD_ORE, NamedTextColor.GOLD);
        oreColors.put(Material.DEEPSLATE_GOLD_ORE, NamedTextColor.GOLD);
        oreColors.put(Material.NETHER_GOLD_ORE, NamedTextColor.GOLD);
        oreColors.put(Material.EMERALD_ORE, NamedTextColor.GREEN);
        oreColors.put(Material.DEEPSLATE_EMERALD_ORE, NamedTextColor.GREEN);
        oreColors.put(Material.IRON_ORE, NamedTextColor.WHITE);
        oreColors.put(Material.DEEPSLATE_IRON_ORE, NamedTextColor.WHITE);
        oreColors.put(Material.LAPIS_ORE, NamedTextColor.BLUE);
        oreColors.put(Material.DEEPSLATE_LAPIS_ORE, NamedTextColor.BLUE);
        oreColors.put(Material.ANCIENT_DEBRIS, NamedTextColor.DARK_RED);
        oreColors.put(Material.COAL_ORE, NamedTextColor.BLACK);
        oreColors.put(Material.DEEPSLATE_COAL_ORE, NamedTextColor.BLACK);
        oreColors.put(Material.COPPER_ORE, NamedTextColor.DARK_GREEN);
        oreColors.put(Material.DEEPSLATE_COPPER_ORE, NamedTextColor.DARK_GREEN);
        oreColors.put(Material.REDSTONE_ORE, NamedTextColor.RED);
        oreColors.put(Material.DEEPSLATE_REDSTONE_ORE, NamedTextColor.RED);

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // clone is needed because Location.add changes the location in place; without
                    // it the offsets would pile up across iterations.
                    Block block = playerLoc.clone().add(x, y, z).getBlock();
                    Material type = block.getType();

                    if (oreColors.containsKey(type)) {
                        Location blockLoc = block.getLocation();
                        // The callback sets up the display before it enters the world, so it is
                        // hidden and glowing from the moment it appears and no other player ever
                        // sees it.
                        BlockDisplay display = (BlockDisplay) blockLoc.getWorld().spawnEntity(blockLoc, EntityType.BLOCK_DISPLAY, CreatureSpawnEvent.SpawnReason.CUSTOM, e -> {
                            BlockDisplay bd = (BlockDisplay) e;
                            bd.setBlock(block.getBlockData());
                            bd.setGlowing(true);
                            bd.setVisibleByDefault(false); // Default hide from everyone
                            bd.setPersistent(false); // Not saved with the world
                        });

                        // Display this wireframe only to the command runner
                        player.showEntity(JavaPlugin.getPlugin(Superplayer.class), display);
                        
                        // Assign custom wireframe color based on ore type
                        setEntityGlowColor(display, oreColors.get(type));
                        
                        // Kept so the count can be reported and the scheduled task can later find
                        // every display it must remove.
                        spawnedDisplays.add(display);
                    }
                }
            }
        }

        // With nothing found, no cleanup task is scheduled.
        if (spawnedDisplays.isEmpty()) {
            player.sendMessage(Component.text("No valuable ores found within 30 blocks.", NamedTextColor.YELLOW));
            return;
        }

        player.sendMessage(Component.text("X-Ray activated! Outlining " + spawnedDisplays.size() + " nearby ores.", NamedTextColor.GREEN));

        // Remove the remaining displays automatically after 10 seconds (200 ticks)
        Bukkit.getScheduler().runTaskLater(JavaPlugin.getPlugin(Superplayer.class), () -> {
            // Runs on the server thread 200 ticks later, using the list captured above; the
            // isValid check skips displays that are already gone, since non-persistent displays
            // can disappear before the timer fires.
            for (BlockDisplay bd : spawnedDisplays) {
                if (bd.isValid()) {
                    bd.remove();
                }
                // Each UUID is also removed from its colour team, while the teams themselves stay
                // registered and are reused by later scans.
                Team team = Bukkit.getScoreboardManager().getMainScoreboard().getEntryTeam(bd.getUniqueId().toString());
                if (team != null) {
                    team.removeEntry(bd.getUniqueId().toString());
                }
            }
        }, 200L);
    }

    /**
     * An entity's glow outline takes its colour from its scoreboard team, so each display joins
     * one team per colour on the server-wide main scoreboard; the team is created with that colour
     * on first use and shared by all players and scans. Its name is "xr_" plus at most the first
     * 12 characters of the colour's string form, so it is never longer than 15 characters.
     */
    private void setEntityGlowColor(Entity entity, NamedTextColor color) {
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
        String teamName = "xr_" + color.toString().substring(0, Math.min(12, color.toString().length()));
        Team team = scoreboard.getTeam(teamName);
        
        if (team == null) {
            team = scoreboard.registerNewTeam(teamName);
            team.color(color);
        }
        team.addEntry(entity.getUniqueId().toString());
    }

    private void handleRadar(Player player) {
        List<Player> nearbyPlayers = new ArrayList<>();
        
        // getNearbyEntities searches a box extending 100 blocks each way on every axis, not a
        // sphere, and does not include the caller.
        for (Entity entity : player.getNearbyEntities(100, 100, 100)) {
            if (entity instanceof Player) {
                nearbyPlayers.add((Player) entity);
            }
        }

        if (nearbyPlayers.isEmpty()) {
            player.sendMessage(Component.text("No nearby players found within 100 blocks.", NamedTextColor.YELLOW));
            return;
        }

        // Particles are spawned through the calling player, so only the caller sees these markers;
        // the other players get no signal.
        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.RED, 2.5F);
        for (Player target : nearbyPlayers) {
            Location loc = target.getLocation();
            // Each step puts a small puff of dust 0.4 blocks higher, drawing a column about two
            // blocks tall from the target's feet.
            for (double y = 0; y <= 2.0; y += 0.4) {
                player.spawnParticle(Particle.DUST, loc.getX(), loc.getY() + y, loc.getZ(), 5, 0.1, 0.1, 0.1, 0, dustOptions);
            }
        }

        player.sendMessage(Component.text("Radar activated! Highlighted " + nearbyPlayers.size() + " nearby player(s).", NamedTextColor.GREEN));
    }

    private void handleBuff(Player player) {
        // At the standard 20 ticks per second, 1200 ticks is 60 seconds.
        int durationTicks = 1200; // 1 minute duration
        int amplifier = 3; // Level IV effect

        List<PotionEffectType> effects = Arrays.asList(
                PotionEffectType.REGENERATION,
                PotionEffectType.STRENGTH,
                PotionEffectType.SPEED,
                PotionEffectType.RESISTANCE,
                PotionEffectType.SATURATION,
                PotionEffectType.ABSORPTION
        );

        // All six effects get the same duration and amplifier.
        for (PotionEffectType type : effects) {
            player.addPotionEffect(new PotionEffect(type, durationTicks, amplifier));
        }

        player.sendMessage(Component.text("You have been fully buffed for 1 minute!", NamedTextColor.GREEN));
    }

    private void handlePull(Player player) {
        double radius = 30.0;

        // The box extends 30 blocks each way and leaves out the caller, so the equals check below
        // never excludes anything more.
        List<Entity> nearbyEntities = player.getNearbyEntities(radius, radius, radius);
        int pulledCount = 0;
        Location playerLoc = player.getLocation();

        for (Entity entity : nearbyEntities) {
            if (entity instanceof LivingEntity && !entity.equals(player)) {
                Location entityLoc = entity.getLocation();
                Vector direction = playerLoc.toVector().subtract(entityLoc.toVector());
                double distance = direction.length();

                // A zero-length vector cannot be normalised without dividing by zero, so an entity
                // standing exactly at the player's position is skipped and not counted.
                if (distance > 0) {
                    direction.normalize();
                    // Pull speed scales with distance, capped at 1.5
                    direction.multiply(Math.min(1.5, distance * 0.25)); 
                    // This replaces the vertical part outright, so every pulled entity rises at
                    // 0.4 whatever its height compared with the player, and only the horizontal
                    // part keeps the scaled speed.
                    direction.setY(0.4); // slight hover arc lift
                    
                    entity.setVelocity(direction);
                    pulledCount++;
                }
            }
        }
        // The count includes every living entity moved, players as well as mobs.
        player.sendMessage(Component.text("Successfully pulled " + pulledCount + " entities to your location!", NamedTextColor.GREEN));
    }

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // Only the first argument is completed; an empty argument matches all four names, and "b"
        // gives just "buff". An empty list for later arguments means no suggestions appear, not
        // even player names.
        if (args.length == 1) {
            List<String> options = Arrays.asList("radar", "buff", "pull", "xrayer");
            List<String> completions = new ArrayList<>();
            for (String option : options) {
                if (option.startsWith(args[0].toLowerCase())) {
                    completions.add(option);
                }
            }
            return completions;
        }
        return new ArrayList<>();
    }
}
