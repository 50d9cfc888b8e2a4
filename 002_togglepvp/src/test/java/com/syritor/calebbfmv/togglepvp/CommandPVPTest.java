/*
 * Runs togglepvp in the stub Server and checks the exact log: Steve, holding PVPToggle.true, flips
 * PVP in the world he stands in with /tpvp in either case, while Bob is refused; three flips from
 * the initial true leave world's PVP false.
 */
package com.syritor.calebbfmv.togglepvp;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.*;
import org.junit.Test;

public class CommandPVPTest {
	@Test
	public void tpvpFlipsOwnWorldWithPermission() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream("perm Steve PVPToggle.true\njoin Steve\njoin Bob\nSteve: /tpvp\nSteve: /TPVP\nBob: /tpvp\nSteve: /tpvp".getBytes()));
		Server.main(new String[] {"target/classes"});
		assertEquals("[PVPToggle] v 2.0 is now enabled\nSteve joined the game\nBob joined the game\n[Steve] §aPVP is now false in the world world\n"
				+ "[Steve] §aPVP is now true in the world world\n[Bob] §eYou don't have this permission!\n"
				+ "[Steve] §aPVP is now false in the world world\n[PVPToggle] v 2.0 is now disabled\n", out.toString("UTF-8"));
		assertFalse(Bukkit.getServer().getWorld("world").getPVP());
	}
}
