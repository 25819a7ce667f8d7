/*
 * Exercises the plug-in's commands end to end through the Server's console verbs. Before each
 * test, standard output is redirected into a buffer and a fresh Server loads the plug-in, so its
 * enable messages land in that buffer. Each test passes console lines through run, which clears
 * the buffer, hands each line to Server.handle and returns what was printed. Player messages and
 * the state line printed by "show" both go to System.out, so the assertions read everything from
 * that text. After each test the real System.out is put back.
 */
package me.coby.BasicCommands;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test enables the plug-in as the stand-in server does (plugin.yml from the class path, then
 * Main), types console lines into it and reads what it printed.
 */
public class BasicCommandsTest {

	/**
	 * Captured when the instance is built, so restore can reinstate the console output that was
	 * there before enable swapped it.
	 */
	private final PrintStream stdout = System.out;
	/**
	 * Holds everything printed. It is cleared only by run and by enableAndDisable, so any other
	 * text stays in it.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	public void enable() throws Exception {
		// This must happen before the Server is built and loaded, because onEnable prints the
		// messages that enableAndDisable reads.
		System.setOut(new PrintStream(out, true));
		server = new Server();
		// The test class loader finds plugin.yml and the plug-in's main class on the test class
		// path.
		server.load(getClass().getClassLoader());
	}

	@AfterEach
	public void restore() {
		System.setOut(stdout);
	}

	/** Runs the lines and returns all that was printed since the last call. */
	private String run(String... lines) {
		// Clearing first means text from enable or from an earlier run call cannot satisfy a later
		// assertion; the second run in a test sees only its own lines.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString();
	}

	// The jobs, one test each.

	@Test
	public void enableAndDisable() {
		// No run has happened yet, so the buffer still holds what onEnable printed during
		// @BeforeEach.
		assertTrue(out.toString().contains("BasicCommands] Enabled!"));
		assertTrue(out.toString().contains("BasicCommands] Version 1.3.8"));
		// Cleared so the Disabled line can only have come from stop.
		out.reset();
		server.stop();
		assertTrue(out.toString().contains("[BasicCommands] Disabled!"));
	}

	@Test
	public void healHealsTheNamedPlayer() {
		// Health 4 and the two slowness effects are set first, so the final show line proves heal
		// restores health, food and an empty effect list.
		String said = run("join Alex heal.self heal.other", "join Sam", "set Sam health 4", "effect Sam SLOW",
				"effect Sam SLOW_DIGGING", "as Alex heal Sam", "show Sam");
		assertTrue(said.contains("Alex: (!) You Have Successfully Healed Sam"));
		assertTrue(said.contains("Sam: (!) You Have Been Been Healed By Alex"));
		assertTrue(said.contains("Sam health 20.0/20.0 food 20 mode SURVIVAL effects []"));
	}

	@Test
	public void feedFillsTheFoodLevel() {
		String said = run("join Alex feed.self", "set Alex food 3", "as Alex feed", "show Alex");
		assertTrue(said.contains("Alex: (!) You Have Been Fed!"));
		assertTrue(said.contains("food 20 "));
	}

	@Test
	public void gmcSetsCreative() {
		String said = run("join Alex plugin.gmc", "as Alex gmc", "show Alex");
		assertTrue(said.contains("Alex: (!) You are now in creative mode!"));
		assertTrue(said.contains("mode CREATIVE"));
	}

	@Test
	public void gmaSetsAdventureOnTheNamedPlayer() {
		String said = run("join Alex plugin.gma plugin.gma.other", "join Sam", "as Alex gma Sam", "show Sam");
		assertTrue(said.contains("Sam: (!) You have been put into gamemode adventure by Alex"));
		assertTrue(said.contains("Sam health 20.0/20.0 food 20 mode ADVENTURE"));
		// Bo holds plugin.gma.other but not plugin.gma, and Alex is still SURVIVAL afterwards, so
		// the other-player permission alone is not enough.
		said = run("join Bo plugin.gma.other", "as Bo gma Alex", "show Alex");
		assertTrue(said.contains("Alex health 20.0/20.0 food 20 mode SURVIVAL"));
	}

	@Test
	public void gmsSetsSurvival() {
		String said = run("join Alex plugin.gmc plugin.gms", "as Alex gmc", "as Alex gms", "show Alex");
		assertTrue(said.contains("Alex: (!) You are now in survivor mode!"));
		assertTrue(said.contains("mode SURVIVAL"));
	}

	@Test
	public void gm3SetsSpectator() {
		String said = run("join Alex plugin.gm3", "as Alex gm3", "show Alex");
		assertTrue(said.contains("Alex: (!) You are now in spectator mode!"));
		assertTrue(said.contains("mode SPECTATOR"));
	}

	@Test
	public void gmSetsTheModeOnTheSenderOrTheNamedPlayer() {
		String said = run("join Alex gm.change gm.change.creative gm.change.survival.other", "join Sam",
				"as Alex gm 1", "show Alex");
		assertTrue(said.contains("Alex: (!) You are now in creative mode!"));
		assertTrue(said.contains("mode CREATIVE"));
		// Alex lacks a creative permission for others, so "gm 1 Sam" is refused. "gm s Alex" names
		// Alex himself and is covered by gm.change.survival.other.
		said = run("as Alex gm 1 Sam", "as Alex gm s Alex", "show Alex");
		// The plural wording is expected here and the singular in permissionDenied, so each must
		// match the text of its own path.
		assertTrue(said.contains("Alex: (!) Permissions Denied!"));
		assertTrue(said.contains("Alex: (!) You have put Alex into gamemode survival"));
		assertTrue(said.contains("mode SURVIVAL"));
	}

	@Test
	public void blessRemovesTheSlowness() {
		String said = run("join Alex plugin.bless", "effect Alex SLOW", "effect Alex SLOW_DIGGING", "as Alex bless", "show Alex");
		assertTrue(said.contains("Alex: (!) You Have Been Blessed!"));
		assertTrue(said.contains("effects []"));
	}

	@Test
	public void suicideKills() {
		String said = run("join Alex plugin.sui", "as Alex suicide", "show Alex");
		assertTrue(said.contains("Alex: (!) You have just commited suicide! R.I.P"));
		assertTrue(said.contains("health 0.0/20.0"));
	}

	@Test
	public void hasteTogglesFastDigging() {
		String said = run("join Alex plugin.haste.nocd", "as Alex haste", "show Alex");
		assertTrue(said.contains("Alex: (!) You have enabled your haste!"));
		// A show line lists each effect as type, amplifier, duration, so this is FAST_DIGGING at
		// amplifier 2 for 100000 ticks.
		assertTrue(said.contains("effects [FAST_DIGGING 2 100000]"));
		said = run("as Alex haste", "show Alex");
		assertTrue(said.contains("Alex: (!) You have disabled your haste!"));
		assertTrue(said.contains("effects []"));
	}

	@Test
	public void nvTurnsNightVisionOnAndHoldsToItsCooldown() {
		String said = run("join Kim plugin.nv", "as Kim nv", "show Kim");
		assertTrue(said.contains("Kim: (!) You have enabled your night vision!"));
		assertTrue(said.contains("effects [NIGHT_VISION 0 100000]"));
		said = run("as Kim nv", "show Kim");
		// The second nv falls inside the cooldown, so the effect line must be unchanged.
		assertTrue(said.contains("Kim: (!) You must wait "));
		assertTrue(said.contains("effects [NIGHT_VISION 0 100000]"));
	}

	@Test
	public void removedebuffRemovesTheDebuffs() {
		String said = run("join Alex plugin.removedebuff", "effect Alex POISON", "effect Alex WITHER", "effect Alex BLINDNESS",
				"effect Alex CONFUSION", "effect Alex HUNGER", "effect Alex WEAKNESS", "effect Alex SLOW", "effect Alex SLOW_DIGGING",
				"effect Alex NIGHT_VISION", "as Alex removedebuff", "show Alex");
		assertTrue(said.contains("Alex: (!) You Have Removed All Debuffs!"));
		// Effects added by the "effect" verb get duration 600 and amplifier 0. The NIGHT_VISION 0
		// 600 left behind is that untouched entry, and every other type is gone.
		assertTrue(said.contains("effects [NIGHT_VISION 0 600]"));
	}

	// The rules the jobs rest on.

	@Test
	public void consoleIsRefusedAndGetsTheUsage() {
		String said = run("console heal");
		// Expects the refusal line immediately followed by the usage line.
		assertTrue(said.contains("CONSOLE: You cannont execute this command unless you are a player!\n"
				+ "CONSOLE: /heal or /heal <player>"));
	}

	@Test
	public void permissionDenied() {
		// Sam joined with no permissions. Alex has gm.change but no spectator permission, so his
		// mode stays SURVIVAL.
		String said = run("join Sam", "as Sam removedebuff", "join Alex gm.change", "as Alex gm sp", "show Alex");
		assertTrue(said.contains("Sam: (!) Permission Denied!"));
		assertTrue(said.contains("Alex: (!) Permission Denied!"));
		assertTrue(said.contains("mode SURVIVAL"));
	}

	@Test
	public void playerNotFound() {
		// Nobody never joined, so looking that name up finds no player.
		String said = run("join Alex heal.self heal.other feed.self feed.other", "as Alex heal Nobody", "as Alex feed Nobody");
		assertTrue(said.contains("Alex: Player not found /heal <player>"));
		assertTrue(said.contains("Alex: Player not found! /feed <Player>"));
	}

	@Test
	public void wrongArgumentCount() {
		// Two names are more arguments than either command accepts.
		String said = run("join Alex feed.self plugin.gmc", "as Alex feed Sam Bo", "as Alex gmc Sam Bo");
		assertTrue(said.contains("Alex: Invalid Usage! /feed or /feed <player>"));
		assertTrue(said.contains("Alex: (!)Incorrect usage! /gmc <player>"));
	}

	@Test
	public void unknownGmMode() {
		// "x" is none of the accepted mode codes.
		String said = run("join Alex gm.change", "as Alex gm x");
		assertTrue(said.contains("Alex: Invalid Usage! /gm <c,s,sp,a,0,1,2,3> <player>"));
	}

	@Test
	public void cooldownWaitsUnlessNocd() {
		// The second heal comes straight after the first, so Alex is still in cooldown.
		String said = run("join Alex heal.self heal.other", "as Alex heal", "as Alex heal");
		assertTrue(said.contains("Alex: (!) You must wait "));
		said = run("join Bo heal.self heal.other heal.other.nocd heal.self.nocd", "as Bo heal", "as Bo heal");
		// run cleared Alex's output, so only Bo's lines are checked here. His nocd permissions let
		// both heals through.
		assertFalse(said.contains("You must wait"));
	}
}
