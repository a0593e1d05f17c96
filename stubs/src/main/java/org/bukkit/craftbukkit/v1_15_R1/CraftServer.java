// Stand-in for the Minecraft server, see README: it loads the plugin of plugin.yml; its console acts as the players.
package org.bukkit.craftbukkit.v1_15_R1;

import java.io.*;
import java.util.*;
import java.util.stream.Stream;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements CommandSender {

    public final PrintStream out;
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final PluginManager pluginManager = new PluginManager();
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final World world = new World();
    private final CommandMap commandMap = new CommandMap();
    private final Map<String, List<ItemStack>> playerData = new HashMap<>();
    private final JavaPlugin plugin;

    /**
     * Unlike a real server, it builds only the class named by main in plugin.yml and enables it at
     * once.
     */
    public CraftServer(File folder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        CraftServer server = new CraftServer(new File("."), System.out);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine() && server.console(in.nextLine())) {
        }
        server.stop();
    }

    public Stream<Entity> entities() {
        return Stream.concat(players.values().stream(), world.entities.stream());
    }

    /** false on stop */
    public boolean console(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = players.get(words.length > 1 ? words[1] : "");
        try {
            switch (words[0]) {
                case "join":
                    player = new Player(words[1], new Location(world, 0, 64, 0), new PlayerInventory(playerData.getOrDefault(words[1], new ArrayList<>())), words.length > 2 && words[2].equals("op"));
                    players.put(words[1], player);
                    out.println(words[1] + " joined");
                    call(new PlayerJoinEvent(player));
                    break;
                case "give":
                    player.getInventory().addItem(new ItemStack(words[2], words.length > 3 ? Integer.parseInt(words[3]) : 1));
                    break;
                case "hit":
                    Entity target = entity(words[2]);
                    double damage = words.length > 3 ? Double.parseDouble(words[3]) : 1;
                    Entity damager = words.length > 4 && words[4].equals("arrow") ? new Projectile(EntityType.ARROW, player) : player;
                    if (call(new EntityDamageByEntityEvent(damager, target, damage))) {
                        // Health drops by the raw damage, with no armor, and only if no listener
                        // cancelled the event.
                        target.setHealth(target.getHealth() - damage);
                    }
                    break;
                case "kill":
                    entity(words[1]).setHealth(0);
                    break;
                case "tp":
                    PlayerTeleportEvent.TeleportCause cause = PlayerTeleportEvent.TeleportCause.valueOf(words.length > 2 ? words[2] : "COMMAND");
                    // Only the event fires here, and the player is not moved, unlike a real
                    // teleport.
                    out.println(words[1] + (call(new PlayerTeleportEvent(player, cause)) ? " teleported" : " teleport cancelled"));
                    break;
                case "click":
                    out.println(words[1] + (call(new PlayerInteractEntityEvent(player, entity(words[2]))) ? " clicked " : " click cancelled on ") + words[2]);
                    break;
                case "cmd":
                    if (!commandMap.dispatch(words[1].equals("console") ? this : player, String.join(" ", Arrays.copyOfRange(words, 2, words.length)))) {
                        out.println("Unknown command: " + words[2]);
                    }
                    break;
                case "quit":
                    call(new PlayerQuitEvent(player));
                    players.remove(words[1]);
                    playerData.put(words[1], Arrays.asList(player.getInventory().getContents()));
                    out.println(words[1] + " left");
                    break;
                case "wait":
                    for (int tick = 0; tick < 20 * Integer.parseInt(words[1]); tick++) {
                        scheduler.tick();
                    }
                    break;
                case "list":
                    entities().forEach(out::println);
                    break;
                case "stop":
                    return false;
                default:
                    out.println("Unknown: " + line);
            }
        } catch (RuntimeException e) {
            // Errors are printed rather than thrown, such as the one from a null player when a
            // name is unknown.
            out.println("Error: " + e);
        }
        return true;
    }

    private Entity entity(String name) {
        return entities().filter(entity -> name.equals(entity.getName())).findFirst().get();
    }

    private boolean call(Event event) {
        pluginManager.callEvent(event);
        return !event.isCancelled();
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[console] " + message);
    }

    public void stop() {
        // This only disables the plugin, while pending tasks and Bukkit's server reference stay.
        plugin.onDisable();
    }
}
