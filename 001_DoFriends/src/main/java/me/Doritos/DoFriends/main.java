/*
 * Gives each player at most one tracked companion "friend": a small armour stand wearing a head
 * and dyed leather armour, or a baby pig, cow or sheep, with a name tag built from a config
 * template. The /dofriend command, typed or run by a click on an item with a matching display
 * name, checks a per-friend permission, removes the caller's current friend, spawns the new one
 * and records it in two maps, one keyed by owner UUID and one by entity id. A task that runs every
 * tick moves each recorded friend next to its owner. Listeners cancel entity damage to friends,
 * cancel interaction with them, and drop a friend when its owner quits. Disabling the plugin
 * removes every recorded friend.
 */
package me.Doritos.DoFriends;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.EulerAngle;

/**
 * One instance is the plugin, the event listener and the repeating task at once. onEnable
 * registers this same object for events and schedules it as the Runnable, so the handlers, the
 * tick task and the command all share the two friend maps below. The task is scheduled with the
 * synchronous scheduler, so it runs on the main server thread alongside the event handlers and the
 * command.
 */
public class  main extends JavaPlugin implements Listener, Runnable {
	/**
	 * Message templates filled from config.yml in onEnable; each stays null until then. Every use
	 * passes them through replaceAll to turn each & into the § colour prefix, so "&cNo" is shown
	 * as "§cNo". amigonombre may also contain %player%, which the spawn branches replace with the
	 * owner's name.
	 */
	String amigonombre = null;
	String nopermiso = null;
	String amigocambio = null;
	String amigospawn = null;
	String menunombre = null;
	String guilore1 = null;
	String guilore2 = null;
	String cancelar = null;
	/**
	 * Appears in the console lines printed on enable and disable.
	 */
	String versión = "1.2";
	/**
	 * Maps an owner's UUID to that owner's current friend entity. A new spawn puts over any
	 * previous value, so the map holds at most one friend per owner. The tick task and onDisable
	 * iterate it, the spawn branches scan it for the caller's old friend, and the quit handler
	 * removes from it.
	 */
	public Map<UUID, Entity> ownerToEntity = new HashMap<UUID, Entity>();
	/**
	 * Reverse index from a friend's numeric entity id to its owner's UUID, filled at every spawn.
	 * The damage and interact listeners only get the entity from their events, so they use this
	 * map to tell friends apart from every other entity.
	 */
	public Map<Integer, UUID> entityIdToOwner = new HashMap<Integer, UUID>();
	
	/**
	 * Called once per server tick, because onEnable schedules it with a one-tick delay and a
	 * one-tick period. For each recorded friend it looks up the owner by UUID. Bukkit.getPlayer
	 * returns null for an offline owner, and that case falls into the else branch, which removes
	 * the entity. Removing the entity here does not touch either map.
	 */
	@Override
	public void run() {
		for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
			Entity e = ownerToEntityEntry.getValue();
			Player player = Bukkit.getPlayer(ownerToEntityEntry.getKey());
			// Each tick the friend is moved to the owner's position plus 0.5 on x, 1.5 on y and -1
			// on z. These are world axes, so the friend does not turn with the player's facing.
			// The spawn commands use an x offset of 0, so a new friend shifts half a block on its
			// first tick. The threshold is a squared distance: 0.000001 squared is 0.001 blocks. An
			// owner in another world has no distance to the friend, so it is fetched there.
			if(player != null && (!player.getWorld().equals(e.getWorld()) || player.getLocation().distanceSquared(e.getLocation()) >= 0.000001)) {
				e.teleport(player.getLocation().clone().add(0.5, 1.5, -1D));
			} else {
				// Reached for an offline owner, and for an online owner in the same world whose
				// friend already sits within the threshold of the owner's own position; the
				// teleport is skipped in both cases.
				e.remove();
			}
			// The name tag is hidden while the owner sneaks and shown again on the first tick
			// after they stop. A null owner counts as not sneaking, so the tag is left visible.
			if(player != null && player.isSneaking()) {
				e.setCustomNameVisible(false);
			} else {
			    e.setCustomNameVisible(true);
			}
		}
	}
	
	/**
	 * The listener registration and the tick task start before the config is read. run only uses
	 * the maps, which are still empty at this point, so it needs none of the message fields.
	 */
	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		// With a delay and a period of 1 tick, run first fires one tick after enable and then
		// every tick after that, about 20 times a second on a server that keeps pace.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, this, 1L, 1L);
		Bukkit.getConsoleSender().sendMessage("§eDoFriends" + "§a v" + versión + " §cBETA §ehas been enable!");
		File f = new File(getDataFolder() + "/config.yml");
		// The file is copied out only when it is missing, so an admin's edited config.yml is never
		// overwritten, even though saveResource is called with replace set to true.
		if (!f.exists()) {
			// saveResource writes the config.yml bundled in the plugin jar into the data folder;
			// saveConfig then writes the loaded configuration back to the same file.
			this.saveResource("config.yml", true);
			this.saveConfig();
		}
		// Each message is read once here. Later edits to config.yml take effect only when the
		// plugin is next enabled.
		this.amigonombre = this.getConfig().getString("friends-name");
		this.nopermiso = this.getConfig().getString("no-permission");
		this.amigocambio = this.getConfig().getString("friend-change");
		this.amigospawn = this.getConfig().getString("friend-spawn");
		this.menunombre = this.getConfig().getString("gui-name");
		this.guilore1 = this.getConfig().getString("item-gui-lore-1");
		this.guilore2 = this.getConfig().getString("item-gui-lore-2");
	}
	
	/**
	 * Removes every recorded friend entity from its world. Once the plugin stops, its tick task
	 * and listeners stop too, so a friend left in place would no longer follow its owner or be
	 * protected. The maps themselves are not cleared.
	 */
	@Override
	public void onDisable() {
		for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
			Entity e = ownerToEntityEntry.getValue();
			e.remove();
		}
		Bukkit.getConsoleSender().sendMessage("§eDoFriends" + "§a v" + this.versión + "§c BETA §ehas been disable!");
	}

	/**
	 * Builds and opens the friends menu, a two-row chest inventory titled from gui-name. A player
	 * without dofriends.gui gets nothing at all, and no message. Each head's display name also
	 * serves as its id: onInventoryClick switches on these exact strings, colour codes included,
	 * to pick the command it runs.
	 */
	public void openGUI(Player player)
	{
	if (player.hasPermission("dofriends.gui")) {
		// A null holder makes this a standalone inventory. Bukkit needs the size to be a multiple
		// of 9, and 18 gives two rows of nine.
		Inventory inv = Bukkit.createInventory(null, 18, this.menunombre.replaceAll("&", "§"));
		// Every head starts as a SKULL_ITEM whose damage value is PLAYER's ordinal. That is 3 in
		// SkullType's order SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER, and only player heads take
		// an owner name for their skin.
		ItemStack creeper = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack skeleton = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack wither = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack zombie = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack mario = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack luigi = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack yoshi = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack satan = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack muffin = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack trollface = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack bowser = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack spiderman = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack me1 = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack batman = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack deadpool = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack pirate = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack crash = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack kirby = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		ItemStack no = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		
		// The metas are taken from the items now. Changes to a meta reach its item only when
		// setItemMeta is called with it, which happens further down.
		SkullMeta creepermeta = (SkullMeta) creeper.getItemMeta();
		SkullMeta skeletonmeta = (SkullMeta) skeleton.getItemMeta();
		SkullMeta withermeta = (SkullMeta) wither.getItemMeta();
		SkullMeta zombiemeta = (SkullMeta) zombie.getItemMeta();
		SkullMeta mariometa = (SkullMeta) mario.getItemMeta();
		SkullMeta luigimeta = (SkullMeta) luigi.getItemMeta();
		SkullMeta yoshimeta = (SkullMeta) yoshi.getItemMeta();
		SkullMeta satanmeta = (SkullMeta) satan.getItemMeta();
		SkullMeta muffinmeta = (SkullMeta) muffin.getItemMeta();
		SkullMeta trollfacemeta = (SkullMeta) trollface.getItemMeta();
		SkullMeta bowsermeta = (SkullMeta) bowser.getItemMeta();
		SkullMeta spidermanmeta = (SkullMeta) spiderman.getItemMeta();
		SkullMeta memeta = (SkullMeta) me1.getItemMeta();
		SkullMeta batmanmeta = (SkullMeta) batman.getItemMeta();
		SkullMeta deadpoolmeta = (SkullMeta) deadpool.getItemMeta();
		SkullMeta piratemeta = (SkullMeta) pirate.getItemMeta();
		SkullMeta crashmeta = (SkullMeta) crash.getItemMeta();
		SkullMeta kirbymeta = (SkullMeta) kirby.getItemMeta();
		SkullMeta nometa = (SkullMeta) no.getItemMeta();
		
		// The four mob heads get their damage value changed from 3 to the matching SkullType
		// ordinal: 4 for creeper, 0 for skeleton, 1 for wither and 2 for zombie. Their metas are
		// stored now and stored again below after they are named.
		creeper.setDurability((short)4);
		creeper.setItemMeta(creepermeta);
		skeleton.setDurability((short)0);
		skeleton.setItemMeta(skeletonmeta);
		wither.setDurability((short)1);
		wither.setItemMeta(withermeta);
		zombie.setDurability((short)2);
		zombie.setItemMeta(zombiemeta);
		no.setItemMeta(nometa);
		
		// A player head shows the skin of the account name given to setOwner. The MiniMe head uses
		// the viewing player's own name, so it looks different for each player who opens the menu.
		mariometa.setOwner("Mario");
		luigimeta.setOwner("Luigi");
		yoshimeta.setOwner("Yoshi");
		satanmeta.setOwner("Satan");
		bowsermeta.setOwner("Bowser");
		trollfacemeta.setOwner("Trollol");
		spidermanmeta.setOwner("Cheemz");
		muffinmeta.setOwner("ChoclateMuffin");
		memeta.setOwner(player.getName());
		batmanmeta.setOwner("Batman");
		deadpoolmeta.setOwner("SampleSkinOne");
		piratemeta.setOwner("SampleSkinTwo");
		crashmeta.setOwner("SampleSkinThree");
		kirbymeta.setOwner("Human_Kirby");
		nometa.setOwner("SampleSkinFour");
		
		// One lore list per head, so each item gets its own list object.
		ArrayList<String> mariol = new ArrayList<String>();
		ArrayList<String> luigil = new ArrayList<String>();
		ArrayList<String> yoshil = new ArrayList<String>();
		ArrayList<String> bowserl = new ArrayList<String>();
		ArrayList<String> satanl = new ArrayList<String>();
		ArrayList<String> trollfacel = new ArrayList<String>();
		ArrayList<String> zombiel = new ArrayList<String>();
		ArrayList<String> creeperl = new ArrayList<String>();
		ArrayList<String> skeletonl = new ArrayList<String>();
		ArrayList<String> witherl = new ArrayList<String>();
		ArrayList<String> muffinl = new ArrayList<String>();
		ArrayList<String> spidermanl = new ArrayList<String>();
		ArrayList<String> mel = new ArrayList<String>();
		ArrayList<String> batmanl = new ArrayList<String>();
		ArrayList<String> deadpooll = new ArrayList<String>();
		ArrayList<String> piratel = new ArrayList<String>();
		ArrayList<String> crashl = new ArrayList<String>();
		ArrayList<String> kirbyl = new ArrayList<String>();
		ArrayList<String> nol = new ArrayList<String>();
		ArrayList<String> nol2 = new ArrayList<String>();
		
		// Every list receives the same two configured lines, item-gui-lore-1 and item-gui-lore-2,
		// each with & translated to §.
		mariol.add(this.guilore1.replaceAll("&", "§"));
	    mariol.add(this.guilore2.replaceAll("&", "§"));
	    luigil.add(this.guilore1.replaceAll("&", "§"));
	    luigil.add(this.guilore2.replaceAll("&", "§"));
	    yoshil.add(this.guilore1.replaceAll("&", "§"));
	    yoshil.add(this.guilore2.replaceAll("&", "§"));
	    bowserl.add(this.guilore1.replaceAll("&", "§"));
	    bowserl.add(this.guilore2.replaceAll("&", "§"));
	    satanl.add(this.guilore1.replaceAll("&", "§"));
	    satanl.add(this.guilore2.replaceAll("&", "§"));
	    trollfacel.add(this.guilore1.replaceAll("&", "§"));
	    trollfacel.add(this.guilore2.replaceAll("&", "§"));
	    zombiel.add(this.guilore1.replaceAll("&", "§"));
	    zombiel.add(this.guilore2.replaceAll("&", "§"));
	    creeperl.add(this.guilore1.replaceAll("&", "§"));
	    creeperl.add(this.guilore2.replaceAll("&", "§"));
	    skeletonl.add(this.guilore1.replaceAll("&", "§"));
	    skeletonl.add(this.guilore2.replaceAll("&", "§"));
	    witherl.add(this.guilore1.replaceAll("&", "§"));
	    witherl.add(this.guilore2.replaceAll("&", "§"));
	    muffinl.add(this.guilore1.replaceAll("&", "§"));
	    muffinl.add(this.guilore2.replaceAll("&", "§"));
	    spidermanl.add(this.guilore1.replaceAll("&", "§"));
	    spidermanl.add(this.guilore2.replaceAll("&", "§"));
	    mel.add(this.guilore1.replaceAll("&", "§"));
	    mel.add(this.guilore2.replaceAll("&", "§"));
	    batmanl.add(this.guilore1.replaceAll("&", "§"));
	    batmanl.add(this.guilore2.replaceAll("&", "§"));
	    deadpooll.add(this.guilore1.replaceAll("&", "§"));
	    deadpooll.add(this.guilore2.replaceAll("&", "§"));
	    piratel.add(this.guilore1.replaceAll("&", "§"));
	    piratel.add(this.guilore2.replaceAll("&", "§"));
	    crashl.add(this.guilore1.replaceAll("&", "§"));
	    crashl.add(this.guilore2.replaceAll("&", "§"));
	    kirbyl.add(this.guilore1.replaceAll("&", "§"));
	    kirbyl.add(this.guilore2.replaceAll("&", "§"));
	    nol.add(this.guilore1.replaceAll("&", "§"));
	    nol.add(this.guilore2.replaceAll("&", "§"));
	    // The placeholder head's lore is this fixed notice instead of the configured pair.
	    nol2.add("§7GUI under developing. Sorry.");
	    
	    // Display names must stay identical to the case labels in onInventoryClick. The colour
	    // code is part of the compared string, so changing "§cMario" here to "§4Mario" would leave
	    // a click on that head with no matching case.
	    mariometa.setDisplayName("§cMario");
	    mariometa.setLore(mariol);
		mario.setItemMeta(mariometa);
		
		luigimeta.setDisplayName("§aLuigi");
		luigimeta.setLore(luigil);
		luigi.setItemMeta(luigimeta);
		
		yoshimeta.setDisplayName("§aYoshi");
		yoshimeta.setLore(yoshil);
		yoshi.setItemMeta(yoshimeta);
		
		bowsermeta.setDisplayName("§6Bowser");
		bowsermeta.setLore(bowserl);
		bowser.setItemMeta(bowsermeta);
		
		satanmeta.setDisplayName("§cSatan");
		satanmeta.setLore(satanl);
		satan.setItemMeta(satanmeta);
		
		trollfacemeta.setDisplayName("§7TrollFace");
		trollfacemeta.setLore(trollfacel);
		trollface.setItemMeta(trollfacemeta);
		
		zombiemeta.setDisplayName("§2Zombie");
		zombiemeta.setLore(zombiel);
		zombie.setItemMeta(zombiemeta);
		
		creepermeta.setDisplayName("§aCreeper");
		creepermeta.setLore(creeperl);
		creeper.setItemMeta(creepermeta);
		
		skeletonmeta.setDisplayName("§7Skeleton");
		skeletonmeta.setLore(skeletonl);
		skeleton.setItemMeta(skeletonmeta);
		
		withermeta.setDisplayName("§8Wither");
		withermeta.setLore(witherl);
		wither.setItemMeta(withermeta);
		
		muffinmeta.setDisplayName("§5Muffin");
		muffinmeta.setLore(muffinl);
		muffin.setItemMeta(muffinmeta);
		
		spidermanmeta.setDisplayName("§cSpiderMan");
		spidermanmeta.setLore(spidermanl);
		spiderman.setItemMeta(spidermanmeta);
		
		memeta.setDisplayName("§aMiniMe");
		memeta.setLore(mel);
		me1.setItemMeta(memeta);
		
		batmanmeta.setDisplayName("§8BatMan");
		batmanmeta.setLore(batmanl);
		batman.setItemMeta(batmanmeta);
		
		deadpoolmeta.setDisplayName("§cDeadPool");
		deadpoolmeta.setLore(deadpooll);
		deadpool.setItemMeta(deadpoolmeta);
		
		piratemeta.setDisplayName("§8Pirate");
		piratemeta.setLore(piratel);
		pirate.setItemMeta(piratemeta);
		
		crashmeta.setDisplayName("§6CrashBandicoot");
		crashmeta.setLore(crashl);
		crash.setItemMeta(crashmeta);
		
		kirbymeta.setDisplayName("§dKirby");
		kirbymeta.setLore(kirbyl);
		kirby.setItemMeta(kirbymeta);
		
		// This name matches the click handler's first case, which only cancels the click and runs
		// no command.
		nometa.setDisplayName("§cUNDER DEVELOPING");
		nometa.setLore(nol2);
		no.setItemMeta(nometa);
		
		// Slot 1 is the second slot of the top row. This is the one item placed before the
		// inventory is shown, so the menu opens with that single head.
		inv.setItem(1, no);
		player.openInventory(inv);
		}
	}
	
	/**
	 * Turns a click on a named item into the matching /dofriend subcommand. The handler does not
	 * check which inventory was clicked: any item whose display name equals one of the labels
	 * triggers it. performCommand sends the text through onCommand, so the same per-friend
	 * permission checks and messages apply as when a player types the command.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event)
	  {
	    // getWhoClicked returns a HumanEntity, and this cast takes it to be a Player.
	    Player player = (Player)event.getWhoClicked();
	    // An empty slot gives a null current item, so this returns before any method is called on
	    // it. Chest items are skipped here as well.
	    if ((event.getCurrentItem() == null) || (event.getCurrentItem().getType() == Material.CHEST)) {
	      return;
	    }

	    // hasItemMeta and hasDisplayName must both hold before the name is read. An unnamed item
	    // falls through, and the click goes ahead as normal.
	    if ((event.getCurrentItem().hasItemMeta()) && 
	      (event.getCurrentItem() != null) &&
	      event.getCurrentItem().getItemMeta().hasDisplayName())
	    {
	      // Labels include the § colour code. A display name that matches no label changes
	      // nothing, and that click is not cancelled.
	      switch (event.getCurrentItem().getItemMeta().getDisplayName())
	      {
	      	// The menu's "UNDER DEVELOPING" head calls no friend; the click is cancelled so that
	      	// the head can't be taken.
	      	case "§cUNDER DEVELOPING":
	      		event.setCancelled(true);
	      		break;
	      	// performCommand runs the command at once, so the friend already exists when the
	      	// inventory closes. Cancelling keeps the clicked head from being picked up.
	      	case "§aCreeper":
	      		player.performCommand("dofriend creeper");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§7Skeleton":
	      		player.performCommand("dofriend skeleton");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§8Wither":
	      		player.performCommand("dofriend wither");
	      		player.closeInventory();
	      		event.setCancelled(true);	
	      		break;
	      	case "§2Zombie":
	      		player.performCommand("dofriend zombie");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§cMario":
	      		player.performCommand("dofriend mario");
	      		player.closeInventory();
	      		event.setCancelled(true);
	       		break;
	      	case "§aLuigi":
	      		player.performCommand("dofriend luigi");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§aYoshi":
	      		player.performCommand("dofriend yoshi");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§6Bowser":
	      		player.performCommand("dofriend bowser");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§cSatan":
	      		player.performCommand("dofriend satan");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§7TrollFace":
	      		player.performCommand("dofriend trollface");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§cSpiderMan":
	      		player.performCommand("dofriend spiderman");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§5Muffin":
	      		player.performCommand("dofriend muffin");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	// MiniMe runs the me subcommand, the friend that wears the clicking player's own head.
	      	case "§aMiniMe":
	      		player.performCommand("dofriend me");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§8BatMan":
	      		player.performCommand("dofriend batman");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§cDeadPool":
	      		player.performCommand("dofriend deadpool");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	case "§8Pirate":
	      		player.performCommand("dofriend pirate");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	// The subcommand for this head is crashb, not a form of its display name.
	      	case "§6CrashBandicoot":
	      		player.performCommand("dofriend crashb");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      		break;
	      	// This last case has no break because it already ends the switch.
	      	case "§dKirby":
	      		player.performCommand("dofriend kirby");
	      		player.closeInventory();
	      		event.setCancelled(true);
	      }
	    }
	  }
	
	// ALL COMMANDS
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, final String label, final String[] args)
	{
		// Only players are served; the console and other senders get true and no output. Every
		// path returns true, so Bukkit never prints the command's usage text.
		if (!(sender instanceof Player))
		{
			return true;
		}
		Player player = (Player)sender;
		// An empty argument list and the help subcommand print the same help box.
		if (args.length < 1)
		{
			sender.sendMessage("§7§m--------------------------------");
			player.sendMessage("§aDoFriends §7► §eCommands:");
			player.sendMessage("§a/dofriend list §8- §eSee all Friends list");
			player.sendMessage("§a/dofriend <friend name> §8- §eCall a friend");
			player.sendMessage("§a/dofriend menu §8- §eOpen a GUI");
			player.sendMessage("§7§m--------------------------------");
			return true;
		}
		// Subcommands are compared case-sensitively. "HELP" misses this test and reaches the
		// one-argument chain, where it matches nothing and gets no reply.
		if (args[0].equals("help"))
		{
			sender.sendMessage("§7§m--------------------------------");
			player.sendMessage("§aDoFriends §7► §eCommands:");
			player.sendMessage("§a/dofriend list §8- §eSee all Friends list");
			player.sendMessage("§a/dofriend <friend name> §8- §eCall a friend");
			player.sendMessage("§a/dofriend menu §8- §eOpen a GUI");
			player.sendMessage("§7§m--------------------------------");
			return true;
		}
		// Each subcommand below is its own if, not an else-if, and a branch that succeeds does not
		// return, so every later test still runs against args[0]. A one-word name that matches
		// none of them gets no reply.
		if (args.length == 1)
		{
			// LISTA
			if (args[0].equals("list"))
			{
				player.sendMessage("§7§m--------------------------------");
				player.sendMessage("§aDoFriends §7► §eFriends available:");
				player.sendMessage("§acreeper");
				player.sendMessage("§askeleton");
				player.sendMessage("§awither");
				player.sendMessage("§azombie");
				player.sendMessage("§amario");
				player.sendMessage("§aluigi");
				player.sendMessage("§asatan");
				player.sendMessage("§amuffin");
				player.sendMessage("§atrollface");
				player.sendMessage("§abowser");
				player.sendMessage("§ayoshi");
				player.sendMessage("§aspiderman");
				player.sendMessage("§ame");
				player.sendMessage("§abatman");
				player.sendMessage("§adeadpool");
				player.sendMessage("§apirate");
				player.sendMessage("§acrashb");
				player.sendMessage("§akirby");
				player.sendMessage("§apig");
				player.sendMessage("§acow");
				player.sendMessage("§asheep");
				player.sendMessage("§7§m--------------------------------");
			}
			
			// ARMOR STAND
			// CREEPER
			if (args[0].equals("creeper"))
			{
				// Every friend branch follows the same order: permission check, removal of the
				// caller's current friend, spawn, registration in both maps, then naming and
				// dressing. The permission node is dofriends. followed by the subcommand name.
				if (!sender.hasPermission("dofriends.creeper"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				// Scans the whole map for the caller's UUID. Keys are unique, so at most one old
				// friend is removed and the change message is sent at most once. A first summon
				// finds nothing and sends only the spawn message.
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				// Spawns 1.5 blocks above the player's feet and one block toward negative z. Both
				// maps are filled straight away, so the next tick moves the friend and the
				// listeners already protect it. put replaces the caller's previous entry in
				// ownerToEntity.
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				// %player% is filled in before & is translated. With friends-name "&e%player%'s
				// friend" and a player named Steve, the tag reads "§eSteve's friend".
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				// With gravity off, the stand stays where each teleport puts it and does not drop
				// between ticks. setSmall halves its size, and setBasePlate(false) hides the slab
				// under its feet.
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				// The absorption effect lasts 999,999,999 ticks, which is about 50,000,000
				// seconds, roughly 578 days at 20 ticks a second.
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				// A plain SKULL_ITEM has damage 0, the skeleton skull. It becomes a creeper head
				// once the damage is set to 4 below.
				ItemStack skull = new ItemStack(Material.SKULL_ITEM);
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				// Each leather piece has its own LeatherArmorMeta. A colour only reaches the item
				// when that meta is set back on it, which happens before the pieces are equipped.
				redchestplatemeta.setColor(Color.GREEN);
				redleggingsmeta.setColor(Color.GREEN);
				redbootsmeta.setColor(Color.GREEN);
				skull.setDurability((short)4);
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				// The armour is equipped only after every meta has been stored, so the stand wears
				// the dyed pieces and the chosen head.
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
				test1.setLeggings(redleggings);
				test1.setBoots(redboots);
				// The entity effect is sent once, at spawn.
				test1.playEffect(EntityEffect.WOLF_HEARTS);
			}
			
			if (args[0].equals("pig"))
			{
				if (!sender.hasPermission("dofriends.pig"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				// This friend is a pig and not an armour stand; this branch does not call
				// disableAI and does not turn off gravity.
				Pig test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), Pig.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				// setBaby gives the small form of the pig.
				test1.setBaby();
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM);
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.GREEN);
				redleggingsmeta.setColor(Color.GREEN);
				redbootsmeta.setColor(Color.GREEN);
				skull.setDurability((short)4);
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				test1.playEffect(EntityEffect.WOLF_HEARTS);
			}
			
			// The menu needs dofriends.menu here and dofriends.gui inside openGUI. A player with
			// only the first gets neither a message nor a menu.
			if (args[0].equals("menu")) {
				if (!sender.hasPermission("dofriends.menu"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				this.openGUI(player);
			}
			
			// SKELETON
			if (args[0].equals("skeleton"))
			{
				if (!sender.hasPermission("dofriends.skeleton"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM);
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.WHITE);
				redleggingsmeta.setColor(Color.WHITE);
				redbootsmeta.setColor(Color.WHITE);
				// Damage 0 is the skeleton skull, which is already the item's default value.
				skull.setDurability((short)0);
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
				test1.setLeggings(redleggings);
				test1.setBoots(redboots);
				test1.playEffect(EntityEffect.WOLF_HEARTS);
			}
			
			// WITHER
			if (args[0].equals("wither"))
			{
				if (!sender.hasPermission("dofriends.wither"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
				    Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
			
				}
				// Spawned and registered like the creeper, with a wither skull and black armour.
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM);
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.BLACK);
				redleggingsmeta.setColor(Color.BLACK);
				redbootsmeta.setColor(Color.BLACK);
				// Damage 1 selects the wither skeleton skull.
				skull.setDurability((short)1);
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
				test1.setLeggings(redleggings);
				test1.setBoots(redboots);
				test1.playEffect(EntityEffect.WOLF_HEARTS);
			}
			
			// ZOMBIE (MINECRAFT ZOMBIE)
			if (args[0].equals("zombie"))
			{
				if (!sender.hasPermission("dofriends.zombie"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
			    test1.setSmall(true);
				// The zombie branch also sends the happy-villager effect, before the hearts effect
				// at its end.
				test1.playEffect(EntityEffect.VILLAGER_HAPPY);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM);
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.LIME);
				redleggingsmeta.setColor(Color.LIME);
				redbootsmeta.setColor(Color.LIME);
				// Damage 2 selects the zombie head.
				skull.setDurability((short)2);
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
				test1.setLeggings(redleggings);
				test1.setBoots(redboots);
				test1.playEffect(EntityEffect.WOLF_HEARTS);
			}
			
			// MARIO
			if (args[0].equals("mario"))
			{
				if (!sender.hasPermission("dofriends.mario"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				// The head starts as a player head (damage 3), so the owner name set on its meta
				// below gives it that account's skin.
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
			    ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.RED);
				redleggingsmeta.setColor(Color.RED);
				redbootsmeta.setColor(Color.RED);
				// The owner must be set on the meta before setItemMeta, because the item only
				// takes the meta's state at that call.
				cabezameta.setOwner("Mario");
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
			    test1.setLeggings(redleggings);
				test1.setBoots(redboots);
				test1.playEffect(EntityEffect.WOLF_HEARTS);
			}
			
			// LUIGI
			if (args[0].equals("luigi"))
			{
				if (!sender.hasPermission("dofriends.luigi"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				// Built like mario, with lime armour and the head of the account named below.
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.LIME);
				redleggingsmeta.setColor(Color.LIME);
				redbootsmeta.setColor(Color.LIME);
				cabezameta.setOwner("Luigi");
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
				test1.setLeggings(redleggings);
				test1.setBoots(redboots);
				test1.playEffect(EntityEffect.WOLF_HEARTS);
			}
			
			// ME
			if (args[0].equals("me"))
			{
				if (!sender.hasPermission("dofriends.me"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.BLUE);
				redleggingsmeta.setColor(Color.BLUE);
				redbootsmeta.setColor(Color.BLUE);
				// The head shows the summoning player's own skin, so each player's me friend looks
				// like that player.
				cabezameta.setOwner(player.getName());
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
				test1.setLeggings(redleggings);
				test1.setBoots(redboots);
				test1.playEffect(EntityEffect.WOLF_HEARTS);
			}
			
			if (args[0].equals("satan"))
		    {
				if (!sender.hasPermission("dofriends.satan"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				// The stone hoe is put in the stand's hand after the armour is equipped.
				ItemStack os = new ItemStack(Material.STONE_HOE);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				ItemMeta metaos = os.getItemMeta();
				redchestplatemeta.setColor(Color.RED);
				redleggingsmeta.setColor(Color.RED);
				redbootsmeta.setColor(Color.RED);
				// Adds Unbreaking level 1 with the level restriction ignored. The enchantment
				// gives the held hoe the enchanted glint.
				metaos.addEnchant(Enchantment.DURABILITY, 1, true);
				cabezameta.setOwner("Satan");
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				os.setItemMeta(metaos);
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
				test1.setLeggings(redleggings);
				test1.setBoots(redboots);
				test1.playEffect(EntityEffect.WOLF_HEARTS);
				test1.setItemInHand(os);
				// A zero angle on every axis points the right arm straight down and replaces the
				// stand's default arm pose.
				test1.setRightArmPose(EulerAngle.ZERO);
		    }
			
			// From yoshi on, the armour-stand branches play no heart effect at spawn.
			if (args[0].equals("yoshi"))
			{
				if (!sender.hasPermission("dofriends.yoshi"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
			    test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.LIME);
				redleggingsmeta.setColor(Color.LIME);
				redbootsmeta.setColor(Color.LIME);
				cabezameta.setOwner("Yoshi");
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
				test1.setLeggings(redleggings);
				test1.setBoots(redboots);
			}
			
			if (args[0].equals("bowser"))
			{
				if (!sender.hasPermission("dofriends.bowser"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				// Each piece has a different colour here: an orange chestplate, yellow leggings
				// and red boots.
				redchestplatemeta.setColor(Color.ORANGE);
				redleggingsmeta.setColor(Color.YELLOW);
				redbootsmeta.setColor(Color.RED);
				cabezameta.setOwner("Bowser");
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
				test1.setLeggings(redleggings);
				test1.setBoots(redboots);
			}
			
			if (args[0].equals("trollface"))
		    {
				if (!sender.hasPermission("dofriends.trollface"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				// Built like the other player-headed stands, with white armour.
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
			    ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			    ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
			    ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
			    ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
			    SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
			    LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
			    LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
			    LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
			    redchestplatemeta.setColor(Color.WHITE);
			    redleggingsmeta.setColor(Color.WHITE);
			    redbootsmeta.setColor(Color.WHITE);
			    cabezameta.setOwner("Trollol");
			    skull.setItemMeta(cabezameta);
			    redchestplate.setItemMeta(redchestplatemeta);
			    redleggings.setItemMeta(redleggingsmeta);
			    redboots.setItemMeta(redbootsmeta);
			    test1.setHelmet(skull);
			    test1.setChestplate(redchestplate);
			    test1.setLeggings(redleggings);
			    test1.setBoots(redboots);
				}
		
			
			if (args[0].equals("spiderman"))
			{
				if (!sender.hasPermission("dofriends.spiderman"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				// Built like the other player-headed stands, with red armour.
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
			    ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			    ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
			    ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
			    ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
			    SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
			    LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
			    LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
			    LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.RED);
			    redleggingsmeta.setColor(Color.RED);
			    redbootsmeta.setColor(Color.RED);
			    cabezameta.setOwner("Cheemz");
			    skull.setItemMeta(cabezameta);
			    redchestplate.setItemMeta(redchestplatemeta);
			    redleggings.setItemMeta(redleggingsmeta);
			    redboots.setItemMeta(redbootsmeta);
			    test1.setHelmet(skull);
			    test1.setChestplate(redchestplate);
			    test1.setLeggings(redleggings);
			    test1.setBoots(redboots);
				}
			
			if (args[0].equals("batman"))
			{
				if (!sender.hasPermission("dofriends.batman"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				// Built like the other player-headed stands, with black armour.
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.BLACK);
				redleggingsmeta.setColor(Color.BLACK);
				redbootsmeta.setColor(Color.BLACK);
				cabezameta.setOwner("Batman");
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
			    test1.setLeggings(redleggings);
				test1.setBoots(redboots);
				}
		
			
			if (args[0].equals("deadpool"))
			{
				if (!sender.hasPermission("dofriends.deadpool"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				// Built like the other player-headed stands, with red armour.
				ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				test1.setGravity(false);
				test1.setSmall(true);
				test1.setMaxHealth(1000000000);
				test1.setBasePlate(false);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.RED);
				redleggingsmeta.setColor(Color.RED);
				redbootsmeta.setColor(Color.RED);
				cabezameta.setOwner("SampleSkinOne");
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
				test1.setLeggings(redleggings);
				test1.setBoots(redboots);
				}
				
			if (args[0].equals("muffin"))
		    {
				if (!sender.hasPermission("dofriends.muffin"))
				 {
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				 }
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				 ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				 ownerToEntity.put(player.getUniqueId(), test1);
				 entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				 player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				 test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				 test1.setCustomNameVisible(true);
				 test1.setGravity(false);
				 test1.setSmall(true);
				 test1.setMaxHealth(1000000000);
				 test1.setBasePlate(false);
				 // setVisible(false) hides the stand's own body, so only the head, the armour and
				 // the name tag can be seen.
				 test1.setVisible(false);
				 test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
			     ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			     ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
			     ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
			     ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
			     SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
			     LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
			     LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
			     LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
			     redchestplatemeta.setColor(Color.ORANGE);
				 redleggingsmeta.setColor(Color.YELLOW);
				 redbootsmeta.setColor(Color.RED);
				 cabezameta.setOwner("ChoclateMuffin");
			     skull.setItemMeta(cabezameta);
			     redchestplate.setItemMeta(redchestplatemeta);
			     redleggings.setItemMeta(redleggingsmeta);
			     redboots.setItemMeta(redbootsmeta);
			     test1.setHelmet(skull);
			     test1.setChestplate(redchestplate);
			     test1.setLeggings(redleggings);
			     test1.setBoots(redboots);
		    }
			
			if (args[0].equals("pirate"))
		    {
				if (!sender.hasPermission("dofriends.pirate"))
				 {
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				 }
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				 ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				 ownerToEntity.put(player.getUniqueId(), test1);
				 entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				 player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				 test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				 test1.setCustomNameVisible(true);
				 test1.setGravity(false);
				 test1.setSmall(true);
				 test1.setMaxHealth(1000000000);
				 test1.setBasePlate(false);
				 // Like muffin, the stand's body is hidden and only its head and black armour
				 // show.
				 test1.setVisible(false);
				 test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
			     ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			     ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
			     ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
			     ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
			     SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
			     LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
			     LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
			     LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
			     redchestplatemeta.setColor(Color.BLACK);
				 redleggingsmeta.setColor(Color.BLACK);
				 redbootsmeta.setColor(Color.BLACK);
				 cabezameta.setOwner("SampleSkinTwo");
			     skull.setItemMeta(cabezameta);
			     redchestplate.setItemMeta(redchestplatemeta);
			     redleggings.setItemMeta(redleggingsmeta);
			     redboots.setItemMeta(redbootsmeta);
			     test1.setHelmet(skull);
			     test1.setChestplate(redchestplate);
			     test1.setLeggings(redleggings);
			     test1.setBoots(redboots);
		    }
			
			if (args[0].equals("crashb"))
		    {
				if (!sender.hasPermission("dofriends.crashb"))
				 {
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				 }
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				 ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				 ownerToEntity.put(player.getUniqueId(), test1);
				 entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				 player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				 test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				 test1.setCustomNameVisible(true);
				 test1.setGravity(false);
				 test1.setSmall(true);
				 test1.setMaxHealth(1000000000);
				 test1.setBasePlate(false);
				 // The stand's body is hidden here too, leaving the head and the orange armour.
				 test1.setVisible(false);
				 test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
			     ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			     ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
			     ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
			     ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
			     SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
			     LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
			     LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
			     LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
			     redchestplatemeta.setColor(Color.ORANGE);
				 redleggingsmeta.setColor(Color.ORANGE);
				 redbootsmeta.setColor(Color.ORANGE);
				 cabezameta.setOwner("SampleSkinThree");
			     skull.setItemMeta(cabezameta);
			     redchestplate.setItemMeta(redchestplatemeta);
			     redleggings.setItemMeta(redleggingsmeta);
			     redboots.setItemMeta(redbootsmeta);
			     test1.setHelmet(skull);
			     test1.setChestplate(redchestplate);
			     test1.setLeggings(redleggings);
			     test1.setBoots(redboots);
		    }
			
			if (args[0].equals("kirby"))
		    {
				if (!sender.hasPermission("dofriends.kirby"))
				 {
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				 }
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				 ArmorStand test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), ArmorStand.class);
				 ownerToEntity.put(player.getUniqueId(), test1);
				 entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				 player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				 test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				 test1.setCustomNameVisible(true);
				 test1.setGravity(false);
				 test1.setSmall(true);
				 test1.setMaxHealth(1000000000);
				 test1.setBasePlate(false);
				 // The stand's body is hidden here too, leaving the head and the fuchsia armour.
				 test1.setVisible(false);
				 test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
			     ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			     ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
			     ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
			     ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
			     SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
			     LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
			     LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
			     LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
			     redchestplatemeta.setColor(Color.FUCHSIA);
				 redleggingsmeta.setColor(Color.FUCHSIA);
				 redbootsmeta.setColor(Color.FUCHSIA);
				 cabezameta.setOwner("Human_Kirby");
			     skull.setItemMeta(cabezameta);
			     redchestplate.setItemMeta(redchestplatemeta);
			     redleggings.setItemMeta(redleggingsmeta);
			     redboots.setItemMeta(redbootsmeta);
			     test1.setHelmet(skull);
			     test1.setChestplate(redchestplate);
			     test1.setLeggings(redleggings);
			     test1.setBoots(redboots);
		    }
			
			// PIG
			if (args[0].equals("pig"))
			{
				if (!sender.hasPermission("dofriends.pig"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				// Spawned at the same offset as the stands, as a baby pig.
				Pig test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), Pig.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				// Pigs, cows and sheep have AI, unlike armour stands. disableAI sets NoAI so the
				// mob does not walk or react between the tick task's teleports.
				disableAI(test1);
				test1.setBaby();
				test1.setMaxHealth(1000000000);
				// Sets the mob's damage-cooldown counter to 1,000,000,000 ticks, about 50,000,000
				// seconds at 20 ticks a second.
				test1.setNoDamageTicks(1000000000);
				// This call must come after setMaxHealth, because Bukkit rejects a health above
				// the current maximum, and before that call the maximum is the mob's small
				// default.
				test1.setHealth(2048);
				test1.playEffect(EntityEffect.VILLAGER_HAPPY);
				test1.setCustomNameVisible(true);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.FUCHSIA);
				redleggingsmeta.setColor(Color.FUCHSIA);
				redbootsmeta.setColor(Color.FUCHSIA);
				cabezameta.setOwner("Human_Kirby");
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
			}
			
			// COW
			if (args[0].equals("cow"))
			{
				if (!sender.hasPermission("dofriends.cow"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				// Set up the same way as the pig above, as a baby cow with its AI turned off.
				Cow test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), Cow.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				disableAI(test1);
				test1.setBaby();
				test1.setMaxHealth(1000000000);
				test1.setNoDamageTicks(1000000000);
				test1.setHealth(2048);
				test1.playEffect(EntityEffect.VILLAGER_HAPPY);
				test1.setCustomNameVisible(true);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.FUCHSIA);
				redleggingsmeta.setColor(Color.FUCHSIA);
				redbootsmeta.setColor(Color.FUCHSIA);
				cabezameta.setOwner("Human_Kirby");
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
			}
			
			// SHEEP
			if (args[0].equals("sheep"))
			{
				if (!sender.hasPermission("dofriends.sheep"))
				{
					sender.sendMessage(this.nopermiso.replaceAll("&", "§"));
					return true;
				}
				for(Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()){
					Entity e = ownerToEntityEntry.getValue();
					if(ownerToEntityEntry.getKey().equals(player.getUniqueId())){
						e.remove();
						player.sendMessage(this.amigocambio.replaceAll("&", "§"));
					}
				
				}
				// Set up the same way as the pig above, as a baby sheep with its AI turned off.
				Sheep test1 = player.getWorld().spawn(player.getLocation().clone().add(0.0D, 1.5D, -1D), Sheep.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());
				player.sendMessage(this.amigospawn.replaceAll("&", "§"));
				test1.setCustomName(this.amigonombre.replaceAll("%player%", player.getName()).replaceAll("&", "§"));
				test1.setCustomNameVisible(true);
				disableAI(test1);
				test1.setBaby();
				test1.setMaxHealth(1000000000);
				test1.setNoDamageTicks(1000000000);
				test1.setHealth(2048);
				test1.playEffect(EntityEffect.VILLAGER_HAPPY);
				test1.setCustomNameVisible(true);
				test1.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999));
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				ItemStack redchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemStack redleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemStack redboots = new ItemStack(Material.LEATHER_BOOTS);
				SkullMeta cabezameta = (SkullMeta) skull.getItemMeta();
				LeatherArmorMeta redchestplatemeta = (LeatherArmorMeta) redchestplate.getItemMeta();
				LeatherArmorMeta redleggingsmeta = (LeatherArmorMeta) redleggings.getItemMeta();
				LeatherArmorMeta redbootsmeta = (LeatherArmorMeta) redboots.getItemMeta();
				redchestplatemeta.setColor(Color.FUCHSIA);
				redleggingsmeta.setColor(Color.FUCHSIA);
				redbootsmeta.setColor(Color.FUCHSIA);
				cabezameta.setOwner("Human_Kirby");
				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);
			}
			// Every one-argument command ends here with true, whether or not a branch matched.
			return true;
		}
		// Reached with two or more arguments; the command is ignored without a reply.
		return true;
	}
	
	// DISABLE AI
	public void disableAI(Entity bukkitEntity) {
		// Turns off a mob's AI through the server's internal entity, which it gets from the
		// CraftEntity handle. The compound goes to c before NoAI is set and to f afterwards, so f
		// gets the tag with NoAI set to 1; swapping the last two calls would hand f a tag without
		// the flag. The cast throws ClassCastException for any entity that is not a CraftEntity.
		net.minecraft.server.v1_8_R3.Entity nmsEntity = ((CraftEntity)bukkitEntity).getHandle();

		NBTTagCompound tag = nmsEntity.getNBTTag();
		// A null tag is replaced with a new, empty compound, so the calls below never receive
		// null.
		if (tag == null) {
			tag = new NBTTagCompound();
		}
		nmsEntity.c(tag);
		tag.setInt("NoAI", 1);
		nmsEntity.f(tag);
	}
	
	// FRIENDS TAKE NO DAMAGE FROM ENTITIES
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
		// Only damage caused by an entity is handled, such as melee hits and projectiles. Falls,
		// fire, drowning and other causes reach friends unchanged. When the victim is a registered
		// friend, the event is cancelled whoever the damager is, owner or not.
		if(event instanceof EntityDamageByEntityEvent) {
			EntityDamageByEntityEvent e = (EntityDamageByEntityEvent) event;
			Entity damager = e.getDamager();
			// Arrows and other projectiles fired by an entity are traced back to it, so the owner
			// comparison uses the shooter; a dispenser's projectile stays the damager.
			if(damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Entity) {
				damager = (Entity) ((Projectile) damager).getShooter();
			}
			// Friends are recognised by entity id through entityIdToOwner, the map whose key can
			// be taken from the damaged entity.
			if(entityIdToOwner.containsKey(event.getEntity().getEntityId())) {
				UUID owner = entityIdToOwner.get(event.getEntity().getEntityId());
				if(damager.getUniqueId().equals(owner)) {
					event.setCancelled(true);
				}
				event.setCancelled(true);
			}
		}
	}
	
	// NO INTERACT AT ENTITIES
	@EventHandler
	public void interac(PlayerInteractAtEntityEvent event) {
		// Only interactions at a registered friend are cancelled, so no one takes its armour;
		// every other entity on the server is left alone.
		if (entityIdToOwner.containsKey(event.getRightClicked().getEntityId())) {
			event.setCancelled(true);
		}
	   
	}
	
	/**
	 * When a player leaves, their friend is removed from both maps and from the world. The tick
	 * task would also remove the entity once Bukkit.getPlayer returns null, but only this handler
	 * drops the map entries, so a returning player has no friend and their next summon sends only
	 * the spawn message.
	 */
	@EventHandler
	public void salir(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		// Map.remove returns the old value, so the lookup and the removal happen in one step. A
		// null result means the player had no friend, and nothing else runs.
		Entity amigo = ownerToEntity.remove(player.getUniqueId());
		if (amigo != null) {
			entityIdToOwner.remove(amigo.getEntityId());
			amigo.remove();
		}
	}
}
