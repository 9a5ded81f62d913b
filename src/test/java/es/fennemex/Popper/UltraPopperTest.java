/*
 * Drives the plugin through console lines fed to the stub server and checks what it prints to
 * standard output. setUp deletes the config, captures stdout and joins alice, who holds both
 * permissions, and bob, who holds none; run clears the capture first, so each assertion sees only
 * its own batch.
 */
package es.fennemex.Popper;

import java.io.*;
import java.nio.file.*;
import junit.framework.TestCase;
import org.bukkit.Bukkit;

public class UltraPopperTest extends TestCase {
	/**
	 * One successful pop prints this: bob is hidden from alice, alice gets two messages, and a
	 * console command is printed.
	 */
	private static final String POP = "alice no longer sees bob\n[alice] §7Popped §bbob\n[alice] §7Back soon.\n/say alice pops\n";
	private final Path config = Path.of("plugins/UltraPopper/config.yml");
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Bukkit server;

	protected void setUp() throws IOException {
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(printed, true));
		server = new Bukkit();
		server.run("join alice ultrapopper.popper ultrapopper.reload", "join bob");
	}

	private String run(String... lines) {
		printed.reset();
		server.run(lines);
		return printed.toString();
	}

	public void testEnableAndStop() throws IOException {
		assertEquals("Metrics started\n", printed.toString());
		Files.delete(config);
		run("stop");
		assertTrue(Files.exists(config));
	}

	public void testPop() {
		assertEquals("", run("click alice cow", "click bob alice"));
		assertEquals(POP, run("click alice bob"));
		// A repeat click while bob is hidden prints nothing, and bob stays hidden through tick 80;
		// he reappears at tick 100, five seconds after the pop.
		assertEquals("", run("click alice bob", "wait 4"));
		assertEquals("alice sees bob again\n", run("wait 1"));
	}

	public void testReload() throws IOException {
		Files.writeString(config, "poppertime: 1\nmessage1: Bye %popped%\n");
		// bob lacks the reload permission, so the written config is not loaded and this pop still
		// uses the default message and duration.
		assertEquals(POP, run("bob ultrapopperreload", "click alice bob", "wait 4"));
		run("wait 1", "alice ultrapopperreload");
		assertEquals(POP.replace("§7Popped §b", "Bye ") + "alice sees bob again\n", run("click alice bob", "wait 1"));
		Files.delete(config);
	}

	public void testHelp() {
		assertTrue(run("CONSOLE ultrapopper", "bob ultrapopper").endsWith("title bob title StaffPunch\n/title bob subtitle by_popperdev\n"));
	}
}
