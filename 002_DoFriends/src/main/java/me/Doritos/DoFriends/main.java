package me.Doritos.DoFriends;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class main extends JavaPlugin implements Listener, Runnable {

	/**
	 * Each owner holds at most one stand here, and a new "creeper" replaces it. The old stand's id
	 * stays in entityIdToOwner, so it keeps its damage protection but stops following.
	 */
	public Map<UUID, Entity> ownerToEntity = new HashMap<UUID, Entity>();
	public Map<Integer, UUID> entityIdToOwner = new HashMap<Integer, UUID>();
	
	@Override
	public void run() {
		for (Map.Entry<UUID, Entity> ownerToEntityEntry : ownerToEntity.entrySet()) {
			Entity e = ownerToEntityEntry.getValue();
			// Null while the owner is offline; salir removes the stand when its owner quits.
			Player player = Bukkit.getPlayer(ownerToEntityEntry.getKey());
			if (player != null) {
				// The stand is kept 1.5 up and 1 back on Z, so once placed its squared distance is
				// 1 + 2.25 = 3.25. That means this test passes on every tick. An owner in another
				// world has no distance to the stand, so it is fetched there.
				if (!player.getWorld().equals(e.getWorld()) || player.getLocation().distanceSquared(e.getLocation()) >= 0.0001) {
					// The offset is in world coordinates, so the stand sits toward negative Z
					// whichever way the player faces.
					e.teleport(player.getLocation().clone().add(0, 1.5, -1));
				}
			}
		}
	}

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		// Runs every tick after a one-tick delay, on the main thread, where the entity calls in
		// run() are allowed.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, this, 1, 1);

	}

	/*-
	 * * * * * * * * * * * * * COMANDOS
	 *	Con un solo argumento: "help" muestra la ayuda y "creeper" crea la mascota
	 * que sigue al jugador.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Other senders and other argument counts do nothing but still return true, so Bukkit
		// never prints the command's usage.
		if ((sender instanceof Player) && (args.length) == 1) {
			Player player = (Player) sender;
			
			
			if(args[0].equals("help")) {
				player.sendMessage("\u00A77\u00A7m--------------------------------");
				player.sendMessage("\u00A7aDoFriends \u00A77\u25BA \u00A7eFriends available:");
				player.sendMessage("\u00A7aCreeper");
				player.sendMessage("");
				player.sendMessage("\u00A7aUse: \u00A7e/friend <friend name>");
				player.sendMessage("\u00A7aExample:\u00A7e /friend Creeper");
				player.sendMessage("\u00A77\u00A7m--------------------------------");
			}
			
			
			// The match is case-sensitive, so only lowercase "creeper" spawns a stand.
			if (args[0].equals("creeper")) {
				ArmorStand test1 = player.getWorld()
						.spawn(player.getLocation().clone().add(0, 1.5, -1), ArmorStand.class);
				ownerToEntity.put(player.getUniqueId(), test1);
				entityIdToOwner.put(test1.getEntityId(), player.getUniqueId());

				player.sendMessage("\u00A7aSpawned a Friend!");
				test1.setCustomName("\u00A76" + player.getName() + " \u00A7eFriend"); //  The pet name that it will appear when summoning the pet.
				test1.setCustomNameVisible(true); // If true, the pet gonna show the name we put before, but if set to false thereare no way to see it.
				test1.setGravity(false); // If Gravity it's true, the pet will fall if theres no block to stand on.
				test1.setSmall(true); // If setSmall it's true, the armor stand gonna be small; but if it's set to false the armor stand gonna be big.
				test1.setMaxHealth(1000000000); // HP of the pet.
				test1.setBasePlate(false); // if setBasePlate it's set to true, there's a plate under the armor stand to stand on; but if it's put to false, you should see it standing in the air.
				test1.addPotionEffect(
						new PotionEffect(PotionEffectType.ABSORPTION, 999999999, 999999999)); // duration and amplifier of the absorption;
																										// with a huge amplifier it looks like the pet has a lot of hearts.

				/*-
				 * * * * * * * * * * * * * ARMOR DE LA MASCOTA
				 *	Y aqui se le pone el craneo al armor_stand.
				 * Casi todo lo que siga en adelante esta relacionado a donde irian los items y como se llaman algunos objetos.
				 * setDurability(#)
				 * #= cuanto valor de daño tiene el item.
				 */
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

				skull.setDurability((short) 4);

				skull.setItemMeta(cabezameta);
				redchestplate.setItemMeta(redchestplatemeta);
				redleggings.setItemMeta(redleggingsmeta);
				redboots.setItemMeta(redbootsmeta);

				test1.setHelmet(skull);
				test1.setChestplate(redchestplate);
				test1.setLeggings(redleggings);
				test1.setBoots(redboots);
				test1.playEffect(EntityEffect.WOLF_HEARTS);

			} // end of mascota creeper

            }
		return true;
	}

	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
		// Only damage caused by an entity is handled, so damage with no entity source is never
		// cancelled here.
		if (event instanceof EntityDamageByEntityEvent) {
			EntityDamageByEntityEvent e = (EntityDamageByEntityEvent) event;
			Entity damager = e.getDamager();
			// Only entity shooters can be cast; dispensers and unknown shooters keep the projectile
			if (damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Entity) {
				damager = (Entity) ((Projectile) damager).getShooter();
			}
			// Damage to a tracked stand is cancelled whoever the damager is, the owner or anyone
			// else.
			if (entityIdToOwner.containsKey(event.getEntity().getEntityId())) {
				UUID owner = entityIdToOwner.get(event.getEntity().getEntityId());
				if(damager.getUniqueId().equals(owner)){
					event.setCancelled(true);
				}
				event.setCancelled(true);
			}
		}
	}
	

	@EventHandler
	public void interac(PlayerInteractAtEntityEvent event) {
		if (entityIdToOwner.containsKey(event.getRightClicked().getEntityId())) {
			// This cancels at-entity interactions with tracked stands alone, which keeps the
			// stands' armor from being taken.
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void salir(PlayerQuitEvent event) {
		Entity player = event.getPlayer();
		
		Entity mascota = ownerToEntity.remove(player.getUniqueId());
		
		if (mascota != null) {
			entityIdToOwner.remove(mascota.getEntityId());
			mascota.remove();
		}
	

}

}
