/*
 * Replays each job script against a fresh stub server whose console output is captured. A listener
 * prints every PlayerInCombat event, so scripts can check combat status. The output of the latest
 * command is kept, and each expectation line that follows is checked against it.
 */
package fr.brivotix.antidecocombat;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.brivotix.antidecocombat.event.PlayerInCombat;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.event.*;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each job is a console session: "> line" is fed to the console ("> stop" restarts), the lines after it must be printed by it, "!text" not. */
class JobsTest {

    @TempDir
    File dir;

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    private CraftServer start() throws Exception {
        CraftServer server = new CraftServer(dir, new PrintStream(bytes, true, "UTF-8"));
        // Bukkit already refers to the server built on the line above, because its constructor set
        // it, so this listener joins that server's manager.
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onCombat(PlayerInCombat e) {
                server.out.println("PlayerInCombat " + e.getPlayer().getName() + " " + e.getStatus());
            }
        }, Main.getInstance());
        return server;
    }

    @ParameterizedTest
    @ValueSource(strings = {"tag", "countdown", "teleport", "dtp", "zombie", "kill", "comeback"})
    void job(String name) throws Exception {
        CraftServer server = start();
        String out = "";
        for (String line : Files.readAllLines(Paths.get("src/test/resources/jobs", name + ".txt"))) {
            if (line.startsWith("> ")) {
                bytes.reset();
                if (!server.console(line.substring(2))) {
                    // After stop, the plugin is disabled and a new server reuses the same
                    // temporary folder, so files the plugin wrote earlier survive the restart.
                    server.stop();
                    server = start();
                }
                out = bytes.toString("UTF-8");
            } else {
                // Passes when exactly one of "starts with !" and "found" holds. For example, "!x"
                // fails if the output contains x.
                assertTrue(line.startsWith("!") != out.contains(line.replaceFirst("^!", "")), line + ", after:\n" + out);
            }
        }
        server.stop();
    }
}
