/*
 * Exercises the plug-in end to end on the stub server: each test gets a new world, reloads the
 * plug-in from plugin.yml and joins Steve at the origin. It then sends command lines and checks
 * the messages, effects, velocities, particles and entities left behind. Lines go through
 * Bukkit.dispatchCommand, so the op-only permission check applies, but tab skips that check.
 */
package zalnotor.superplayer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.format.NamedTextColor;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.*;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.*;

import zalnotor.superplayer.commands.AbilityCommand;

class SuperplayerTest {
    private Player steve;

    @BeforeEach
    void enable() throws Exception {
        // The scheduler and scoreboard are static and kept across tests; only the world is new.
        Bukkit.world = new World();
        JavaPlugin.load();
        steve = join("Steve", 0, 0);
    }

    private static Player join(String name, double x, double z) { return new Player(name, new Location(Bukkit.world, x, 64, z)); }

    private static String run(Player player, String line) {
        Bukkit.dispatchCommand(player, line);
        return player.messages.get(player.messages.size() - 1);
    }

    private static void console(String line) { Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line); }

    private List<String> tab(String command, String... args) { return Bukkit.commands.get(command).tabComplete(steve, command, args); }

    @Test
    void radarMarksOtherPlayersInsideTheBoxForTheCallerAlone() {
        // Alex, exactly 100 off on x and z, still counts; Far is 250 from Steve and 350 from Alex
        // along z, so Far finds no one.
        Player alex = join("Alex", 100, -100);
        Player far = join("Far", 0, 250);
        assertEquals("Radar activated! Highlighted 1 nearby player(s).", run(steve, "ability radar"));
        // The mark goes to Steve's list alone, placed at Alex.
        assertTrue(steve.particles.get(0).endsWith("at (100.0, 64.0, -100.0)") && alex.particles.isEmpty());
        assertEquals("No nearby players found within 100 blocks.", run(far, "ability radar"));
    }

    @Test
    void buffGivesSixEffectsAtLevelFourForAMinute() {
        run(steve, "ability buff");
        assertEquals(List.of(PotionEffectType.values()), steve.effects.stream().map(PotionEffect::type).toList());
        // 1200 ticks is a minute at 20 a second; amplifier 3 is level four, since levels count
        // from zero.
        assertTrue(steve.effects.stream().allMatch(e -> e.duration() == 1200 && e.amplifier() == 3));
    }

    @Test
    void pullDrawsLivingEntitiesTowardTheCaller() {
        Entity zombie = new LivingEntity(EntityType.ZOMBIE, new Location(Bukkit.world, 20, 50, 0));
        Bukkit.world.entities.add(zombie);
        Player alex = join("Alex", 0, -2);
        assertEquals("Successfully pulled 2 entities to your location!", run(steve, "ability pull"));
        // The zombie's x speed is 1.5 times the x part of the unit vector (-20, 14, 0) toward
        // Steve, and its y speed is fixed at 0.4; Alex, 2 off on z, moves 0.5 along z.
        assertEquals(-1.5 * 20 / Math.hypot(20, 14), zombie.velocity.x, 1e-9);
        assertEquals(0.4, zombie.velocity.y);
        assertEquals(0.5, alex.velocity.z, 1e-9);
    }

    @Test
    void xrayerOutlinesNearOresInTheirColourForTheCallerFor200Ticks() {
        // This gold is 30 off on every axis and is counted; the one at height 95 is 31 above
        // Steve's 64 and is left out.
        Bukkit.world.blocks.put(List.of(-30, 94, 30), Material.GOLD_ORE);
        Bukkit.world.blocks.put(List.of(3, 60, 2), Material.DIAMOND_ORE);
        Bukkit.world.blocks.put(List.of(0, 95, 0), Material.GOLD_ORE);
        assertEquals("X-Ray activated! Outlining 2 nearby ores.", run(steve, "ability xrayer"));
        // The displays follow Steve at index 0: gold at 1, diamond at 2.
        Map.of(1, NamedTextColor.GOLD, 2, NamedTextColor.AQUA).forEach((index, colour) -> {
            Entity display = Bukkit.world.entities.get(index);
            Team team = Bukkit.getScoreboardManager().getMainScoreboard().getTeam("xr_" + colour);
            assertTrue(display.glowing && !display.visibleByDefault && steve.shown.contains(display) && !display.persistent);
            assertTrue(team.color == colour && team.entries.contains(display.getUniqueId().toString()));
        });
        // Nothing is removed through tick 199; the 200th tick removes both displays.
        Bukkit.getScheduler().tick(199);
        assertEquals(3, Bukkit.world.entities.size());
        Bukkit.getScheduler().tick(1);
        assertEquals(List.of(steve), Bukkit.world.entities);
        assertEquals("No valuable ores found within 30 blocks.", run(join("Miner", 500, 500), "ability xrayer"));
    }

    @Test
    void tabCompletesTheTypedPrefix() {
        join("Alex", 5, 5);
        assertEquals(List.of("buff"), tab("ability", "B"));
        assertEquals(List.of(), tab("ability", "buff", ""));
        assertEquals(List.of("bypass"), tab("adminability", "b"));
        assertEquals(List.of("Alex"), tab("adminability", "bypass", "a"));
    }

    @Test
    void bypassTogglesTheCooldownOfAnOnlinePlayer() {
        console("adminability bypass Steve");
        run(steve, "ability buff");
        assertTrue(run(steve, "ability radar").startsWith("No nearby"));
        console("adminability bypass Steve");
        run(steve, "ability radar");
        assertTrue(run(steve, "ability radar").startsWith("You must wait"));
        // Steve is not op, so the permission check refuses before the executor runs, leaving the
        // set as it was.
        assertEquals("You do not have permission to run this command.", run(steve, "adminability bypass Steve"));
        assertFalse(AbilityCommand.bypassedPlayers.contains(steve.getUniqueId()));
        steve.op = true;
        assertEquals("Steve now skips the ability cooldown.", run(steve, "adminability bypass Steve"));
    }

    @Test
    void refusalsLeaveTheCooldownUnusedAndASecondUseWithinThreeSecondsWaits() {
        assertEquals("Usage: /ability <radar|buff|pull|xrayer>", run(steve, "ability"));
        assertEquals("Unknown option. Use radar, buff, pull, or xrayer.", run(steve, "ability fly"));
        assertEquals("You have been fully buffed for 1 minute!", run(steve, "ability buff"));
        // Neither refusal started the cooldown, but the buff did, so a second buff in the same
        // tick waits and adds no effects.
        assertEquals("You must wait 3 more second(s) before using abilities again!", run(steve, "ability buff"));
        assertEquals(6, steve.effects.size());
    }
}
