/*
 * Checks the DoFriends 1.2 plug-in from outside: each test starts a Server on a fresh temporary
 * folder, loads target/classes and types lines into a Console, then compares the printed chat
 * text, event outcomes and entities lines with what it expects. start must come first, since run
 * and friends use the console it makes. run empties the shared printed buffer before each batch,
 * and friends reads the world back through the entities verb, keeping the lines whose name is in
 * the §6 colour.
 */
package me.Doritos.DoFriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Console;
import standin.Server;

/** DoFriends 1.2 as the stand-in server loads it from target/classes, driven from its console. */
public class DoFriendsTest {
	/**
	 * Every friend name, in the order list prints them; the 21 names make a 24-line list reply:
	 * rule, header, 21 names, rule.
	 */
	private static final String[] FRIENDS = { "creeper", "skeleton", "wither", "zombie", "mario", "luigi", "me", "satan",
			"yoshi", "bowser", "trollface", "spiderman", "batman", "deadpool", "muffin", "pirate", "crashb", "kirby", "pig",
			"cow", "sheep" };
	/**
	 * Chat lines as Steve gets them; REFUSED lacks the [Steve] prefix so that any player's prefix
	 * can go before it.
	 */
	private static final String RULE = "[Steve] §7§m--------------------------------\n";
	private static final String SPAWN = "[Steve] §aYour friend is here!\n";
	private static final String CHANGE = "[Steve] §eYour old friend has gone home.\n";
	private static final String REFUSED = "§cYou do not have permission to call that friend.\n";

	/**
	 * A new root per test, so the config.yml that anExistingConfigIsKept writes before start
	 * reaches no other test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;
	private Console console;

	/** Starts the server with the plug-in; gives what loading printed. */
	private String start() throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
		server.load(new File("target/classes"));
		console = new Console(server);
		return printed.toString("UTF-8");
	}

	/** Runs console lines; gives what they printed. */
	private String run(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) {
			console.run(line);
		}
		return printed.toString("UTF-8");
	}

	/** The entities lines of the friends (the entities with a name), optionally only those of one owner. */
	private List<String> friends(String owner) throws Exception {
		List<String> friends = new ArrayList<String>();
		for (String line : run("entities").split("\n")) {
			// Keeps names that start with §6, the owner and a space: owner Steve matches
			// name=§6Steve §eFriend, and null matches any §6 name, so the §b name in
			// anExistingConfigIsKept is not found here.
			if (line.contains(" name=§6" + (owner == null ? "" : owner + " "))) {
				friends.add(line);
			}
		}
		return friends;
	}

	private String friendOf(String owner) throws Exception {
		List<String> friends = friends(owner);
		// One friend per owner is expected, so replacing a friend must also remove the old one.
		assertEquals(1, friends.size());
		return friends.get(0);
	}

	private static String id(String entityLine) {
		// Entities lines start with the id and a space; on a whole entities reply this gives the
		// first line's id, which the tests treat as the first player to join.
		return entityLine.substring(0, entityLine.indexOf(' '));
	}

	/** A join line giving every permission of the plug-in. */
	private static String joinWithAll(String player) {
		StringBuilder line = new StringBuilder("join " + player + " dofriends.menu dofriends.gui");
		for (String friend : FRIENDS) {
			line.append(" dofriends.").append(friend);
		}
		return line.toString();
	}

	private File config() {
		return new File(folder.getRoot(), "plugins/DoFriends/config.yml");
	}

	@Test
	public void enableRegistersSchedulesAnnouncesAndCopiesTheConfig() throws Exception {
		// Loading prints this, copies the default config, and registers the command and the follow
		// task: the creeper spawns at 0 65.5 -1 and one tick later is at 0.5 65.5 -1.
		assertTrue(start().contains("§eDoFriends§a v1.2 §cBETA §ehas been enable!\n"));
		assertTrue(config().exists());
		assertEquals(SPAWN, run(joinWithAll("Steve"), "Steve /dofriend creeper"));
		assertTrue(friendOf("Steve").contains(" name=§6Steve §eFriend (shown)"));
		run("tick");
		assertTrue(friendOf("Steve").contains(" 0.5 65.5 -1 "));
	}

	@Test
	public void anExistingConfigIsKept() throws Exception {
		// & becomes § and %player% the owner, so the name is §bSteve pal; the file must still hold
		// these bytes afterwards, so a config already there is not rewritten.
		String own = "friends-name: '&b%player% pal'\nfriend-spawn: '&bHere!'\n";
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), own.getBytes(StandardCharsets.UTF_8));
		start();
		assertEquals("[Steve] §bHere!\n", run(joinWithAll("Steve"), "Steve /dofriend creeper"));
		assertTrue(run("entities").contains(" name=§bSteve pal (shown)"));
		assertEquals(own, new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void usageWithNoArgumentOrHelp() throws Exception {
		start();
		// A player with no permissions still gets the usage, and help gives the same text.
		String usage = run("join Steve", "Steve /dofriend");
		assertEquals(RULE + "[Steve] §aDoFriends §7► §eCommands:\n[Steve] §a/dofriend list §8- §eSee all Friends list\n"
				+ "[Steve] §a/dofriend <friend name> §8- §eCall a friend\n[Steve] §a/dofriend menu §8- §eOpen a GUI\n" + RULE, usage);
		assertEquals(usage, run("Steve /dofriend help"));
	}

	@Test
	public void listNamesEveryFriend() throws Exception {
		start();
		String list = run("join Steve", "Steve /dofriend list");
		assertTrue(list.startsWith(RULE + "[Steve] §aDoFriends §7► §eFriends available:\n"));
		assertTrue(list.endsWith("[Steve] §asheep\n" + RULE));
		for (String friend : FRIENDS) {
			assertTrue(friend, list.contains("[Steve] §a" + friend + "\n"));
		}
		assertEquals(FRIENDS.length + 3, list.split("\n").length);
	}

	@Test
	public void callingAFriendReplacesTheOwnersPreviousOne() throws Exception {
		start();
		// Alex calls first, so Steve's first call prints only SPAWN, and the final count of 2
		// shows that Steve's calls leave Alex's friend alone.
		run(joinWithAll("Steve"), joinWithAll("Alex"), "Alex /dofriend creeper");
		assertEquals(SPAWN, run("Steve /dofriend creeper"));
		for (String friend : FRIENDS) {
			// Each later call, creeper again included, sends CHANGE before SPAWN; pig is expected
			// to send that pair twice.
			String expected = friend.equals("pig") ? CHANGE + SPAWN + CHANGE + SPAWN : CHANGE + SPAWN;
			assertEquals(friend, expected, run("Steve /dofriend " + friend));
			// Farm animals show as their class name without Craft, e.g. Pig; every other friend is
			// an ArmorStand, and all stay at the spawn spot because no tick runs.
			String kind = friend.matches("pig|cow|sheep") ? friend.substring(0, 1).toUpperCase() + friend.substring(1) : "ArmorStand";
			assertTrue(friend, friendOf("Steve").contains(" " + kind + " 0 65.5 -1 name=§6Steve §eFriend (shown)"));
		}
		assertEquals(2, friends(null).size());
	}

	@Test
	public void eachStandGetsItsHeadTypeOrSkinOwner() throws Exception {
		start();
		run(joinWithAll("Steve"));
		// Skull damage follows SkullType order, 0 skeleton to 4 creeper; 3 is a player head with a
		// skin owner, and me uses the caller's own name.
		String[][] heads = { { "creeper", "helmet=[SKULL_ITEM:4] chestplate=[LEATHER_CHESTPLATE:0 color=#008000]" },
				{ "skeleton", "helmet=[SKULL_ITEM:0] chestplate=[LEATHER_CHESTPLATE:0 color=#FFFFFF]" },
				{ "wither", "helmet=[SKULL_ITEM:1]" }, { "zombie", "helmet=[SKULL_ITEM:2]" },
				{ "mario", "helmet=[SKULL_ITEM:3 owner=Mario] chestplate=[LEATHER_CHESTPLATE:0 color=#FF0000]" },
				{ "me", "helmet=[SKULL_ITEM:3 owner=Steve]" },
				{ "satan", "hand=[STONE_HOE:0 enchants={DURABILITY=1}] rightArmPose=0.000,0.000,0.000" },
				{ "bowser", "leggings=[LEATHER_LEGGINGS:0 color=#FFFF00] boots=[LEATHER_BOOTS:0 color=#FF0000]" },
				{ "muffin", "visible=false" }, { "kirby", "visible=false gravity=false basePlate=false helmet=[SKULL_ITEM:3 owner=Human_Kirby]" } };
		for (String[] head : heads) {
			run("Steve /dofriend " + head[0]);
			String stand = friendOf("Steve");
			assertTrue(stand, stand.contains(head[1]));
			assertTrue(stand, stand.contains("health=20.0/1.0E9 effects=[ABSORPTION amplifier 999999999 for 999999999 ticks] small=true"));
		}
	}

	@Test
	public void farmAnimalsAreBabiesWithTheirAiTurnedOff() throws Exception {
		start();
		run(joinWithAll("Steve"));
		for (String animal : new String[] { "pig", "cow", "sheep" }) {
			run("Steve /dofriend " + animal);
			// AI=off means the NoAI flag was written into the server entity's tag.
			assertTrue(animal, friendOf("Steve").endsWith(" health=2048.0/1.0E9 noDamageTicks=1000000000"
					+ " effects=[ABSORPTION amplifier 999999999 for 999999999 ticks] baby=true AI=off"));
		}
	}

	@Test
	public void withoutThePermissionNothingSpawnsAndTheFriendStays() throws Exception {
		start();
		// Steve holds only dofriends.creeper; the refused calls must leave his creeper line, id
		// included, unchanged.
		run("join Steve dofriends.creeper", "Steve /dofriend creeper");
		String creeper = friendOf("Steve");
		assertEquals("[Steve] " + REFUSED, run("Steve /dofriend mario"));
		assertEquals("[Steve] " + REFUSED, run("Steve /dofriend pig"));
		assertEquals(creeper, friendOf("Steve"));
	}

	@Test
	public void unknownNamesAndExtraArgumentsDoNothing() throws Exception {
		start();
		// Unknown names, Creeper in capitals and a second word all print nothing and spawn
		// nothing.
		assertEquals("", run(joinWithAll("Steve"), "Steve /dofriend dragon", "Steve /dofriend Creeper", "Steve /dofriend creeper now"));
		assertTrue(friends(null).isEmpty());
	}

	@Test
	public void menuNeedsBothPermissions() throws Exception {
		start();
		// Alex has only dofriends.menu and gets no reply and no menu; Bob, with only
		// dofriends.gui, is refused.
		assertEquals("", run(joinWithAll("Steve"), "join Alex dofriends.menu", "join Bob dofriends.gui", "Steve /dofriend menu",
				"Alex /dofriend menu"));
		assertEquals("§8Friends (18 slots)\n1 SKULL_ITEM:3 name=§cUNDER DEVELOPING lore=[§7GUI under developing. Sorry.]"
				+ " owner=SampleSkinFour\n", run("inv Steve"));
		assertEquals("Inventory (36 slots)\n", run("inv Alex"));
		assertEquals("[Bob] " + REFUSED, run("Bob /dofriend menu"));
		assertEquals("Inventory (36 slots)\n", run("inv Bob"));
	}

	@Test
	public void pickingFromAMenuCallsThatFriend() throws Exception {
		start();
		// Picks go by display name, colour codes included: slot 0 calls the creeper, slot 1 calls
		// crashb with the SampleSkinThree skin, §7Nothing and the empty slot 3 are not cancelled,
		// and Alex's refused pick is still cancelled.
		run(joinWithAll("Steve"), "join Alex", "give Steve §aCreeper", "give Steve §6CrashBandicoot", "give Steve §7Nothing",
				"give Alex §aCreeper");
		assertEquals(SPAWN + "cancelled\n", run("click Steve 0"));
		assertTrue(friendOf("Steve").contains("helmet=[SKULL_ITEM:4]"));
		assertEquals(CHANGE + SPAWN + "cancelled\n", run("click Steve 1"));
		assertTrue(friendOf("Steve").contains("owner=SampleSkinThree"));
		assertEquals("not cancelled\n", run("click Steve 2"));
		assertEquals("not cancelled\n", run("click Steve 3"));
		assertEquals("[Alex] " + REFUSED + "cancelled\n", run("click Alex 0"));
		run("Steve /dofriend menu");
		ItemStack mario = new ItemStack(Material.SKULL_ITEM);
		ItemMeta meta = mario.getItemMeta();
		meta.setDisplayName("§cMario");
		mario.setItemMeta(meta);
		// A click sent straight to the plug-in while the menu is open: it is cancelled, the menu
		// closes and Mario is called.
		assertTrue(server.pluginManager.callEvent(new InventoryClickEvent(server.player("Steve"), mario)).isCancelled());
		assertNull(server.player("Steve").getOpenInventory());
		assertTrue(friendOf("Steve").contains("owner=Mario"));
	}

	@Test
	public void friendsFollowTheirOwnersIntoOtherWorldsAndHideTheirNameWhileTheyShift() throws Exception {
		start();
		// Friends follow at the owner's x + 0.5, y + 1.5, z - 1: Steve at 5 64 5 gives 5.5 65.5 4,
		// and Alex at -3 70 2 gives -2.5 71.5 1.
		run(joinWithAll("Steve"), joinWithAll("Alex"), "Steve /dofriend creeper", "Alex /dofriend pig", "move Steve 5 64 5",
				"move Alex -3 70 2", "tick");
		assertTrue(friendOf("Steve").contains(" 5.5 65.5 4 name=§6Steve §eFriend (shown)"));
		assertTrue(friendOf("Alex").contains(" -2.5 71.5 1 name=§6Alex §eFriend (shown)"));
		// Only the sneaking owner's friend hides its name, and only until he stops.
		run("sneak Steve on", "move Steve 6 64 5", "tick");
		assertTrue(friendOf("Steve").contains(" 6.5 65.5 4 name=§6Steve §eFriend (hidden)"));
		assertTrue(friendOf("Alex").contains("(shown)"));
		run("sneak Steve off", "tick");
		assertTrue(friendOf("Steve").contains("(shown)"));
		// With the owners in different worlds, one tick moves Steve's stand into world_nether and
		// still moves Alex's pig.
		run("move Steve 1 64 1 world_nether", "move Alex 4 64 4", "tick");
		assertTrue(run("entities world_nether").contains(" ArmorStand 1.5 65.5 0 name=§6Steve "));
		assertTrue(friendOf("Alex").contains(" 4.5 65.5 3 "));
	}

	@Test
	public void anOfflineOwnersFriendIsRemoved() throws Exception {
		start();
		// Alex's friend goes at the first tick after he quits; Steve's stays.
		run(joinWithAll("Steve"), joinWithAll("Alex"), "Steve /dofriend creeper", "Alex /dofriend creeper", "quit Alex", "tick");
		assertTrue(friends("Alex").isEmpty());
		assertEquals(1, friends("Steve").size());
	}

	@Test
	public void friendsTakeNoDamageFromEntities() throws Exception {
		start();
		run(joinWithAll("Steve"), "join Alex", "Steve /dofriend creeper");
		String friend = id(friendOf("Steve"));
		// Hits and arrows from players or a dispenser are cancelled on a friend but not on Steve's
		// player.
		String out = run("hit Alex " + friend, "hit Steve " + friend, "shoot Alex " + friend, "shoot Steve " + friend,
				"shoot dispenser " + friend);
		assertEquals("cancelled\ncancelled\ncancelled\ncancelled\ncancelled\n", out);
		String steve = id(run("entities"));
		assertEquals("not cancelled\nnot cancelled\nnot cancelled\n", run("hit Alex " + steve, "shoot Alex " + steve, "shoot dispenser " + steve));
	}

	@Test
	public void onlyInteractingAtAFriendIsCancelled() throws Exception {
		start();
		run("join Steve dofriends.cow", "join Alex", "Steve /dofriend cow");
		assertEquals("cancelled\nnot cancelled\n", run("interact Alex " + id(friendOf("Steve")), "interact Alex " + id(run("entities"))));
	}

	@Test
	public void quittingRunsWithoutError() throws Exception {
		start();
		run(joinWithAll("Steve"), "join Alex", "Steve /dofriend creeper");
		assertEquals("", run("quit Steve", "quit Alex"));
	}

	@Test
	public void disableRemovesEveryFriend() throws Exception {
		start();
		run(joinWithAll("Steve"), joinWithAll("Alex"), "join Bob", "Steve /dofriend creeper", "Alex /dofriend sheep");
		printed.reset();
		// Stopping prints the disable message and removes every friend.
		server.stop();
		assertEquals("§eDoFriends§a v1.2§c BETA §ehas been disable!\n", printed.toString("UTF-8"));
		assertTrue(friends(null).isEmpty());
	}

	@Test
	public void theConsoleIsNotServed() throws Exception {
		start();
		// Lines without a player name come from the console, which gets no reply and spawns
		// nothing.
		assertEquals("", run("dofriend list", "dofriend creeper", "dofriend"));
		assertTrue(friends(null).isEmpty());
	}
}
