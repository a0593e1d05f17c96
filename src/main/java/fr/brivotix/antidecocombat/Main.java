/*
 * Runs the plugin: it loads settings, tracks each online player's combat state and reacts to
 * server events. Damage between players puts both into combat for the configured time, which
 * InCombatScheduler counts down. A player who quits in combat is replaced by a zombie that can be
 * killed for their items. Their next join either removes that zombie or, if it was killed, empties
 * their inventory and kills them. The playerInfo, playerDeath, playerInDeconnection, dtp and
 * toClear collections are shared with the other classes through getters and getInstance.
 */
package fr.brivotix.antidecocombat;

import fr.brivotix.antidecocombat.ActionBar.ActionBar;
import fr.brivotix.antidecocombat.event.PlayerDisconnectInCombat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandMap;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Set in onEnable; every other class reaches the plugin through getInstance, so nothing may
     * use it before enable.
     */
    private static Main Instance;
    private final HashMap<Player, PlayerInfo> playerInfo = new HashMap<>();
    /**
     * Keyed by zombie UUID, holding the disconnected player that the zombie represents.
     */
    private final HashMap<UUID, DisconnectedPlayer> playerDeath = new HashMap<>();
    /**
     * Maps a disconnected player's UUID to their zombie's UUID, so onConnect can find the zombie
     * when they rejoin.
     */
    private final HashMap<UUID, UUID> playerInDeconnection = new HashMap<>();
    private final ArrayList<Player> dtp = new ArrayList<>();
    private ActionBar actionBar;
    /**
     * UUID strings of players whose zombie was killed; onDisable writes it back to the clear key
     * so the penalty survives a restart.
     */
    private List<String> toClear;
    private String messageCombat;
    private String PluginName;
    private int Time;
    private int NombrePV;

    @Override
    public void onEnable() {
        Instance = this;
        saveDefaultConfig();
        toClear = getConfig().getStringList("clear");
        messageCombat = getConfig().getString("messageCombat");
        PluginName = getConfig().getString("pluginPrefix");
        Time = getConfig().getInt("time");
        NombrePV = getConfig().getInt("mobPV");
        

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(this, this);
        Bukkit.getScheduler().runTaskTimer(this, new InCombatScheduler(), 0, 20);
        // PlayerInfo's constructor puts itself into playerInfo, so players already online when the
        // plugin enables are tracked too.
        Bukkit.getOnlinePlayers().forEach(p -> new PlayerInfo(p));
        setActionBar(new ActionBar(messageCombat));
        try {
            // Gets the server's command map through reflection to register /dtp at runtime; if the
            // field is missing, the exception is swallowed and the command is not registered.
            final Field bukkitCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");

            bukkitCommandMap.setAccessible(true);
            CommandMap commandMap = (CommandMap) bukkitCommandMap.get(Bukkit.getServer());

            commandMap.register("dtp", new Commandedtp());
        } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
        }

        new Metrics(this);
    }

    @Override
    public void onDisable() {
        FileConfiguration config = getConfig();
        config.set("clear", toClear);
        saveConfig();
    }

    public static Main getInstance() {
        return Instance;
    }

    public String getPluginName() {
        return PluginName;
    }

    public ArrayList<Player> getDtp() {
        return dtp;
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent e) {
        if (!(e.getEntity() instanceof Player)) {
            if ((e.getEntity().getType() == EntityType.ZOMBIE)) {
                // Only zombies spawned by onDisconnectInCombat are in playerDeath, so ordinary
                // zombies fall through to the return.
                if (playerDeath.containsKey(e.getEntity().getUniqueId())) {
                    // Acts only on the hit that would kill: 6 final damage against 5 health
                    // passes, 4 does not.
                    if (e.getFinalDamage() >= ((Zombie) e.getEntity()).getHealth()) {
                        DisconnectedPlayer death = playerDeath.get(e.getEntity().getUniqueId());
                        Player pdeath = death.getP();
                        // Items drop at the offline player's recorded location rather than at the
                        // zombie's position.
                        Location loc = pdeath.getLocation().clone();
                        PlayerInventory inv = pdeath.getInventory();
                        for (ItemStack item : inv.getContents()) {
                            if (item != null) {
                                loc.getWorld().dropItemNaturally(loc, item.clone());
                            }
                        }
                        inv.clear();
                        death.getTask().cancel();
                        playerInDeconnection.remove(pdeath.getUniqueId());
                        // Queued so that onConnect empties the player's inventory and kills them
                        // when they next join.
                        toClear.add(pdeath.getUniqueId().toString());
                    }
                }
            }
            return;
        }
        Entity damager = e.getDamager();
        Player p = (Player) e.getEntity();

        PlayerInfo killed = null;
        PlayerInfo killer = null;

        // The attacker is either a player hitting directly or the player who shot a projectile or
        // threw a potion; hurting yourself never starts combat.
        if (damager instanceof Player) {
            if (p.equals(e.getDamager())) {
                return;
            }
            killed = playerInfo.get(e.getEntity());
            killer = playerInfo.get(e.getDamager());
        } else if (damager instanceof Projectile) {
            Projectile projectile = (Projectile) e.getDamager();
            if (projectile.getShooter() instanceof Player) {
                if (p.equals(projectile.getShooter())) {
                    return;
                }
                killed = playerInfo.get(e.getEntity());
                killer = playerInfo.get(projectile.getShooter());
            }
        } else if (damager instanceof ThrownPotion) {
            ThrownPotion tp = (ThrownPotion) damager;
            if (tp.getShooter() instanceof Player) {
                if (p.equals(tp.getShooter())) {
                    return;
                }
                killed = playerInfo.get(e.getEntity());
                killer = playerInfo.get(tp.getShooter());
            }
        }
        // Both sides need a PlayerInfo; any other kind of damager leaves both null and nothing
        // happens.
        if (killed != null && killer != null) {
            setInCombat(killed, killer);
        }
    }

    /**
     * Also refreshes combat: each hit resets both timers to the full configured time.
     */
    public void setInCombat(PlayerInfo killed, PlayerInfo killer) {
        killed.setInCombat(true);
        killed.setTempsrestant(Time);
        killer.setInCombat(true);
        killer.setTempsrestant(Time);
    }

    public HashMap<Player, PlayerInfo> getPlayerInfo() {
        return playerInfo;
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onTeleport(PlayerTeleportEvent e) {
        PlayerInfo info =
                playerInfo.get(e.getPlayer());

        // A player in dtp passes this one teleport and is taken off the list, so the grant covers
        // a single teleport.
        if (!dtp.contains(e.getPlayer())) {
            // Teleports are blocked while in combat or for the few seconds after rejoining from a
            // combat logout; ender pearls stay allowed.
            if (info.isInCombat() || info.isDecoConnect()) {

                if (!e.getCause().equals(PlayerTeleportEvent.TeleportCause.ENDER_PEARL)) {

                    Message.sendError(e.getPlayer(), messageCombat);
                    e.setCancelled(true);
                }
            }
        }else {
            dtp.remove(e.getPlayer());
        }
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = false)
    public void onDeath(PlayerDeathEvent e) {
        PlayerInfo info =
                playerInfo.get(e.getEntity());

        // Dying ends combat, so the countdown stops and quitting afterwards does not spawn a
        // zombie.
        if (info.isInCombat()) {
            info.setInCombat(false);
        }
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = false)
    public void onInteractEntity(PlayerInteractEntityEvent e) {

        if (playerDeath.keySet().contains(e.getRightClicked().getUniqueId())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onConnect(PlayerJoinEvent e) {
        final Player p = e.getPlayer();

        // Creating a new PlayerInfo replaces any entry for this player with a fresh one that is
        // out of combat.
        PlayerInfo info = new PlayerInfo(p);

        if (playerInDeconnection.containsKey(e.getPlayer().getUniqueId())) {
            // Rejoining before the timeout closes the zombie, which removes it and both map
            // entries; decoConnect then blocks teleports for 100 ticks (5 seconds).
            playerDeath.get(playerInDeconnection.get(e.getPlayer().getUniqueId())).close();
            info.setDecoConnect(true);
            Bukkit.getScheduler().runTaskLaterAsynchronously(Main.getInstance(), () -> {
                info.setDecoConnect(false);

            }, 5 * 20L);
        }
        // The zombie was killed while the player was away, so on arrival their inventory is
        // emptied and they are killed.
        if (toClear.contains(p.getUniqueId().toString())) {
            p.getInventory().clear();
            p.setHealth(0.0);
            toClear.remove(p.getUniqueId().toString());
        }
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onQuit(PlayerQuitEvent e) {
        PlayerInfo pinfo = playerInfo.get(e.getPlayer());
        // Checked before the entry is removed below; callEvent runs onDisconnectInCombat straight
        // away, and that handler spawns the zombie.
        if (pinfo.isInCombat()) {
            Bukkit.getPluginManager().callEvent(new PlayerDisconnectInCombat(e.getPlayer()));
        }
        playerInfo.remove(e.getPlayer());
    }

    @EventHandler
    public void onDisconnectInCombat(PlayerDisconnectInCombat e) {
        Player p = e.getPlayer();
        // The zombie takes the player's display name and location, and its UUID keys playerDeath
        // and fills playerInDeconnection.
        UUID id = createNPC(p.getDisplayName(), p.getLocation());
        playerDeath.put(id, new DisconnectedPlayer(p, p.getLocation(), id));
        playerInDeconnection.put(p.getUniqueId(), id);
    }

    public UUID createNPC(String name, Location location) {
        Zombie zombie = (Zombie) location.getWorld().spawnEntity(location, EntityType.ZOMBIE);
        zombie.setCustomName(name);
        zombie.setCustomNameVisible(true);
        // With AI off, the zombie stays where the player logged out; its health comes from the
        // mobPV setting.
        zombie.setAI(false);
        zombie.setInvulnerable(false);

        zombie.setCollidable(false);
        zombie.setBaby(false);
        zombie.setGravity(true);

        zombie.setMaxHealth(NombrePV);
        zombie.setHealth(NombrePV);

        zombie.getLocation().setYaw(location.getYaw() * 256.0F / 360.0F);
        return zombie.getUniqueId();
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    public void setActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public HashMap<UUID, DisconnectedPlayer> getPlayerDeath() {
        return playerDeath;
    }

    public void removeNPC(UUID idMob) {
        Entity mob = Bukkit.getEntity(idMob);
        if (mob != null) {
            mob.remove();
        }

    }

    public HashMap<UUID, UUID> getPlayerInDeconnection() {
        return playerInDeconnection;
    }
}
