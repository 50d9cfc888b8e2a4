/*
 * Drives the KickOP plugin through the stub Server's console and checks the printed log: run feeds
 * console lines to Server.main, the plugin's config.yml lands under target/KickOP, and newConfig
 * deletes it before each test so the defaults are written afresh.
 */
package com.syritor.calebbfmv.KickOP;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

public class KickOPTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Path config = Paths.get("target/KickOP/config.yml");

	/**
	 * JUnit makes a new instance per test, so out holds only one run's log; when the input lines
	 * run out, main sends stop, which disables the plugin.
	 */
	private String run(String lines) throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Server.main(new String[] {"target/classes"});
		return out.toString("UTF-8");
	}

	@Before
	public void newConfig() throws Exception {
		Files.deleteIfExists(config);
	}

	@Test
	public void enableWritesDefaultsThenKicksWhenFileSaysSo() throws Exception {
		assertTrue(run("").contains("[KickOP] currently banning people\n[KickOP] is now disabled"));
		String yml = new String(Files.readAllBytes(config));
		assertTrue(yml.contains("- i made this plugin\n  Kick: '&6You were kicked for asking for OP!'"));
		// Each true becomes false and the phrase becomes I Made This; the run after expects
		// kicking people in the log and a kick for the longer lower-case line, so the phrase must
		// match regardless of case.
		Files.write(config, yml.replace("true", "false").replace("i made this plugin", "I Made This").getBytes());
		String log = run("join Al\nAl: i made this plugin");
		assertTrue(log.contains("kicking people") && log.contains("Al was kicked: §6You were kicked for asking for OP!\nAl §6has been kicked"));
	}

	@Test
	public void askerIsBannedOthersHeard() throws Exception {
		String log = run("op Al\nperm Eve KickOP.exempt\njoin Al\njoin Eve\njoin Bo\nAl: can i be op\nEve: I want OP\n"
				+ "Bo: So CAN I BE OP now? i want op\nBo: hi\njoin Bo\nban Cy\njoin Cy");
		// Al, an operator, and Eve, holding KickOP.exempt, chat freely; Bo's question bans him, so
		// his next line finds him offline.
		assertTrue(log.contains("<Al> can i be op\n<Eve> I want OP\nBo was kicked: §6You were banned for asking for OP!\nBo §6has been banned for asking for op! Learn from it!\nBo is not online"));
		assertTrue(log.contains("Bo could not join: §cBanned: §eKickOP deteced ban.\n"));
		assertTrue(log.contains("Cy could not join: Banned by an operator!\n"));
	}

	@Test
	public void unbanNeedsPermission() throws Exception {
		String log = run("ban Al\nban Bo\nperm Tom KickOP.unban\njoin Tom\njoin Mal\nMal: /KOunban Al\njoin Al\n"
				+ "Tom: /kounban Al\nKOunban Bo\njoin Al\njoin Bo");
		assertTrue(log.contains("[Mal] §o[KickOP Error] Insufficient permission node: KickOP.unban\n"));
		assertTrue(log.contains("Al could not join: Banned by an operator!\n[Tom] [KickOP] unbanned §cAl\n§6Tom unabnned Al\n"
				+ "§6 unabnned Bo\n"));
		assertTrue(log.contains("Al joined the game") && log.contains("Bo joined the game"));
	}
}
