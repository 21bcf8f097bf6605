/*
 * Checks the earlier DoFriends build, which answers /friend, the same way: before each test a
 * Server starts on a fresh temporary folder and loads target/classes, and each test types console
 * lines and compares the printed text or the entities lines of each owner's stands.
 */
package me.Doritos.DoFriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Console;
import standin.Server;

/** The earlier copy of DoFriends as the stand-in server loads it from target/classes, driven from its console. */
public class FriendTest {
	/**
	 * The expected tail of Steve's creeper stand line after its position.
	 */
	private static final String STAND = " name=§6Steve §eFriend (shown) health=20.0/1.0E9 effects=[ABSORPTION amplifier 999999999 for"
			+ " 999999999 ticks] small=true visible=true gravity=false basePlate=false helmet=[SKULL_ITEM:4]"
			+ " chestplate=[LEATHER_CHESTPLATE:0 color=#008000] leggings=[LEATHER_LEGGINGS:0 color=#008000]"
			+ " boots=[LEATHER_BOOTS:0 color=#008000]";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Console console;

	/**
	 * Runs before every test, so each test has its own started server and console.
	 */
	@Before
	public void start() throws Exception {
		Server server = new Server(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
		server.load(new File("target/classes"));
		console = new Console(server);
	}

	/** Runs console lines; gives what they printed. */
	private String run(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) {
			console.run(line);
		}
		return printed.toString("UTF-8");
	}

	/** The entities lines of the stands of one owner. */
	private List<String> stands(String owner) throws Exception {
		List<String> stands = new ArrayList<String>();
		for (String line : run("entities").split("\n")) {
			// Only stands named after this owner match.
			if (line.contains(" name=§6" + owner + " §eFriend")) {
				stands.add(line);
			}
		}
		return stands;
	}

	private static String id(String entityLine) {
		return entityLine.substring(0, entityLine.indexOf(' '));
	}

	@Test
	public void enableSchedulesTheFollowTask() throws Exception {
		// This build follows at the owner's x, y + 1.5, z - 1: a move to 1 64 1 puts the stand at
		// 1 65.5 0 after one tick.
		run("join Steve", "Steve /friend creeper", "move Steve 1 64 1", "tick");
		assertTrue(stands("Steve").get(0).contains(" 1 65.5 0 "));
	}

	@Test
	public void helpListsTheCreeper() throws Exception {
		String rule = "[Steve] §7§m--------------------------------\n";
		assertEquals(rule + "[Steve] §aDoFriends §7► §eFriends available:\n[Steve] §aCreeper\n[Steve] \n"
				+ "[Steve] §aUse: §e/friend <friend name>\n[Steve] §aExample:§e /friend Creeper\n" + rule,
				run("join Steve", "Steve /friend help"));
		// help with a second word, or sent from the console, prints nothing.
		assertEquals("", run("Steve /friend help me", "friend help"));
	}

	@Test
	public void theCreeperSpawnsAndASecondOneTakesItsPlace() throws Exception {
		assertEquals("[Steve] §aSpawned a Friend!\n", run("join Steve", "join Alex", "Steve /friend creeper"));
		// The creeper spawns at 0 65.5 -1 with the default right arm pose, -15 and 10 degrees
		// given in radians.
		assertTrue(stands("Steve").get(0).endsWith(" ArmorStand 0 65.5 -1" + STAND + " rightArmPose=-0.262,0.000,0.175"));
		// A second creeper does not remove the first: Steve owns two, only the newer one follows
		// him to 3 65.5 2, and Alex's call leaves Steve's stands alone.
		run("Steve /friend creeper", "Alex /friend creeper", "move Steve 3 64 3", "tick");
		List<String> steves = stands("Steve");
		assertEquals(2, steves.size());
		assertTrue(steves.get(0).contains(" 0 65.5 -1 "));
		assertTrue(steves.get(1).contains(" 3 65.5 2 "));
		assertEquals(1, stands("Alex").size());
		// Creeper in capitals, a second word, zombie and a console call print nothing and add no
		// stand.
		assertEquals("", run("Steve /friend Creeper", "Steve /friend creeper now", "Steve /friend zombie", "friend creeper"));
		assertEquals(2, stands("Steve").size());
	}

	@Test
	public void standsFollowTheirOwnersIntoOtherWorldsAndGoWhenTheyQuit() throws Exception {
		run("join Steve", "join Alex", "Steve /friend creeper", "Alex /friend creeper", "move Steve 5 64 5", "move Alex -2 70 8", "tick");
		assertTrue(stands("Steve").get(0).contains(" 5 65.5 4 "));
		// The owner at -2 70 8 gives -2 71.5 7.
		assertTrue(stands("Alex").get(0).contains(" -2 71.5 7 "));
		run("move Steve 1 64 1 world_nether", "tick");
		assertTrue(run("entities world_nether").contains(" ArmorStand 1 65.5 0 name=§6Steve "));
		// Alex quits before the tick, so his stand goes, while Steve's follows him back to world
		// at 6 65.5 5.
		run("quit Alex", "move Steve 6 64 6 world", "tick");
		assertTrue(stands("Steve").get(0).contains(" 6 65.5 5 "));
		assertTrue(stands("Alex").isEmpty());
	}

	@Test
	public void standsTakeNoDamageFromEntitiesOrTheirArrows() throws Exception {
		run("join Steve", "join Alex", "Steve /friend creeper");
		String stand = id(stands("Steve").get(0));
		// Hits and arrows from players or a dispenser are cancelled on a stand; the first entities
		// line, Steve's player, still takes them.
		assertEquals("cancelled\ncancelled\ncancelled\ncancelled\n",
				run("hit Alex " + stand, "hit Steve " + stand, "shoot Alex " + stand, "shoot dispenser " + stand));
		String steve = id(run("entities"));
		assertEquals("not cancelled\nnot cancelled\n", run("hit Alex " + steve, "shoot dispenser " + steve));
	}

	@Test
	public void onlyInteractingAtAStandIsCancelled() throws Exception {
		run("join Steve", "join Alex", "Steve /friend creeper");
		assertEquals("cancelled\nnot cancelled\n", run("interact Alex " + id(stands("Steve").get(0)), "interact Alex " + id(run("entities"))));
	}

	@Test
	public void quittingRunsWithoutError() throws Exception {
		run("join Steve", "join Alex", "Steve /friend creeper");
		assertEquals("", run("quit Steve", "quit Alex"));
	}
}
