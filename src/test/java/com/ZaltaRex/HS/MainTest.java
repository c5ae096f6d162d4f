/*
 * Tests drive the plug-in through a Server in a temporary folder, feeding it console lines and
 * returning whatever was printed to System.out. The server is built on the first play of a test,
 * and clearing the field makes the next play build another one over the same folder, like a
 * restart. Stored state is read back from plugins/HS/config.yml, where each player's mode sits
 * under database.<uuid>.
 */
package com.ZaltaRex.HS;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MainTest {
	@TempDir
	File dir;
	/**
	 * Null at the start of each test, since JUnit gives each test method a new instance.
	 */
	Server server;
	
	//Plays the lines on the stand-in server, started on first use, and returns what it printed
	String play(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		if(server == null) {
			server = new Server(dir);
		}
		for(String line : lines) {
			server.play(line);
		}
		System.setOut(console);
		return out.toString("UTF-8");
	}
	
	Path config() {
		return dir.toPath().resolve("plugins/HS/config.yml");
	}
	
	Object mode(String name) {
		// The key is the UUID that Player derives from the name, so it stays the same across
		// restarts.
		return YamlConfiguration.loadConfiguration(config().toFile()).get("database." + new Player(name).getUniqueId());
	}
	
	@Test
	void enableWritesConfig() throws Exception {
		play();
		assertEquals("default-mode: 1\n", Files.readString(config()));
	}
	
	@Test
	void enableFillsMissingDefaultsAndKeepsEntries() throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), "database:\n  x: 3\n");
		play();
		String written = Files.readString(config());
		assertTrue(written.contains("  x: 3") && written.contains("default-mode: 1"));
	}
	
	@Test
	void onlyFirstJoinStoresDefaultModeOfTheFileNow() throws Exception {
		play("join Alex");
		assertEquals(1, mode("Alex"));
		// This replaces the whole file, stored entries included. After the restart, Alex's
		// playerdata file remains, so that join is not a first join and nothing is stored for
		// Alex.
		Files.writeString(config(), "default-mode: 4\n");
		server = null;
		play("join Alex", "join Bob");
		assertNull(mode("Alex"));
		assertEquals(4, mode("Bob"));
	}
	
	@Test
	void helpNamesTypedLabel() throws Exception {
		String printed = play("join Alex", "Alex /hotbar");
		assertTrue(printed.contains("after the 'hotbar'") && !printed.contains("wrong mode id"));
	}
	
	@Test
	void commandStoresMode() throws Exception {
		assertTrue(play("join Alex", "Alex /bs 2").contains("§lMiddle"));
		assertEquals(2, mode("Alex"));
	}
	
	@Test
	void wrongCommandsChangeNothing() throws Exception {
		assertTrue(play("join Alex", "Alex /bs 9").contains("wrong mode id"));
		// All three lines together must print nothing: an extra argument, a player holding
		// swapbar.cmd.disable, and a valid mode from that player.
		assertEquals("", play("Alex /bs 2 3", "perm Alex swapbar.cmd.disable", "Alex /bs 2"));
		assertEquals(1, mode("Alex"));
	}
	
	@Test
	void consoleGetsErrorLog() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		jline.internal.Log.setOutput(new PrintStream(log, true));
		play("/bs 2");
		assertTrue(log.toString().contains("Cannot use this command in the console!"));
	}
	
	//a, b, c, d start in the hotbar, top, middle, bottom rows; after: top, middle, bottom, hotbar, off hand
	@ParameterizedTest
	@CsvSource({"1, x, b c a d -", "2, x, b a d c -", "3, x, a c d b -", "4, x, a b c d -", "5, x, c d a b -",
			"-1, x, b c d - a", "0, x, b c d - a", "3, swapbar.top.disable, b c d - a", "1, swapbar.*.disable, b c d - a"})
	void swapKeyMovesRowsByMode(int mode, String permission, String after) throws Exception {
		play("join Alex", "give Alex 0 a", "give Alex 9 b", "give Alex 18 c", "give Alex 27 d", "perm Alex " + permission);
		Files.writeString(config(), "default-mode: " + mode + "\n");
		String printed = play("Alex /bs 0", "swap Alex", "inv Alex");
		// Keeps the first word of each line after the first two, which is the first slot of each
		// row that inv prints. With no row move, as for mode -1, the swap alone gives b c d - a.
		assertEquals(after, printed.lines().skip(2).map(row -> row.split(" ")[0]).collect(Collectors.joining(" ")));
	}
}
