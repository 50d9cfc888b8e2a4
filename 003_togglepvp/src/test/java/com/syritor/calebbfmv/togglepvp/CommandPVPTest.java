/*
 * Checks togglepvp's world nodes, with fresh worlds and PVP on for every run. PVPToggle.world.all
 * lets a player flip a named world, or their own with no argument, and rejects an unknown name,
 * and the console may name a world too; with PVPToggle.world.in a named world is passed over for
 * the player's own, and Bob, holding neither node, gets no reply.
 */
package com.syritor.calebbfmv.togglepvp;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.*;
import org.junit.Test;

public class CommandPVPTest {
	private String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Server.main(new String[] {"target/classes"});
		return out.toString("UTF-8");
	}

	@Test
	public void worldAllNamesAnyWorld() throws Exception {
		assertTrue(run("perm Al PVPToggle.world.all\njoin Al\nAl: /tpvp world_nether\nAl: /tpvp moon\nAl: /tpvp\ntpvp world_the_end").endsWith(
				"[Al] §aPVP is now false in the world world_nether\n[Al] §c[TogglePVP] Invalid world!\n[Al] §aPVP is now false in the world world\n§aPVP is now false in the world world_the_end\n"));
		assertFalse(Bukkit.getServer().getWorld("world_nether").getPVP());
	}

	@Test
	public void worldInOnlyOwnWorld() throws Exception {
		assertTrue(run("perm Al PVPToggle.world.in\njoin Al\njoin Bob\nAl: /tpvp world_nether\nBob: /tpvp")
				.endsWith("[Al] §aPVP is now false in the world world\n"));
		assertTrue(Bukkit.getServer().getWorld("world_nether").getPVP());
	}
}
