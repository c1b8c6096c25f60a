/*
 * Drives the WordCommands plug-in through ConsoleServer, which loads it from target/classes with
 * its data in a temporary folder, types lines as Steve, and checks the console text and the saved
 * config.yml. Each test starts with Steve as op. join rebuilds the server and plug-in over the
 * same folder, so permissions can change while the saved config stays.
 */
package eu.ixvivia.WordCommands;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

public class WordCommandsTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer server;

	@Before
	public void op() throws Exception {
		join("op");
	}

	private void join(String... permissions) throws Exception {
		server = new ConsoleServer(new File("target/classes"), plugins.getRoot(), new PrintStream(out, true, "UTF-8"), "Steve", permissions);
	}

	private String type(String... lines) throws Exception {
		// All servers share this buffer, and the reset keeps earlier output, start-up included,
		// out of the result.
		out.reset();
		for (String line : lines)
			server.type(line);
		return out.toString("UTF-8");
	}

	private Path config() {
		return plugins.getRoot().toPath().resolve("WordCommands/config.yml");
	}

	private String saved() throws IOException {
		return Files.readString(config());
	}

	@Test
	public void enable() throws Exception {
		assertTrue(saved().matches("(?s)# #{24} #\n.*\n\ncommands:\n- Text@Command\nmethod: contains\n"));
	}

	@Test
	public void versionAndHelp() throws Exception {
		assertTrue(type("/wcmds").contains("WordCommands 1.0 "));
		assertTrue(type("/wordcommands help").contains("/wcmds method <equal | contains>\n"));
	}

	@Test
	public void add() throws Exception {
		assertEquals("§bAdded '§fhi§f@say yo§b'!\n", type("/wcmds add hi@say yo"));
		String before = saved();
		assertTrue(before.contains("- hi@say yo\n"));
		// Each bad add prints one line and must leave the file as it was.
		assertEquals("§cUsage: /wcmds add <text@cmd>\n§cUsage: /wcmds add <question@answer>\n§cDo not use '&' in the question!\n",
				type("/wcmds add", "/wcmds add hi", "/wcmds add &ahi@x"));
		assertEquals(before, saved());
	}

	@Test
	public void method() throws Exception {
		assertTrue(type("/wcmds method").endsWith("contains\n"));
		// exact is refused with the usage line, so equal from the first call stays saved.
		assertTrue(type("/wcmds method equal", "/wcmds method exact").endsWith("§cUsage: /wcmds method <equal | contains>\n"));
		assertTrue(saved().endsWith("method: equal\n"));
	}

	@Test
	public void commands() throws Exception {
		type("/wcmds add hi@say &bhey", "/wcmds add yo@");
		// The listing turns & codes into § and joins question and answer with §f@, and an empty
		// answer is kept.
		assertTrue(type("/wcmds commands").endsWith("\nText§f@Command\nhi§f@say §bhey\nyo§f@\n"));
	}

	@Test
	public void reload() throws Exception {
		Files.writeString(config(), saved().replace("method: contains", "method: equal"));
		assertTrue(type("/wcmds reload", "/wcmds method").endsWith("equal\n"));
		assertTrue(saved().startsWith("# #"));
	}

	@Test
	public void chat() throws Exception {
		String run = "Steve issued server command: /say §ahello Steve (op)\n";
		type("/wcmds add hi@say &ahello <player>", "/wcmds add yo@", "/wcmds method equal");
		// With equal, Hi matches hi despite the case difference and runs /say with <player> filled
		// in, while oh hi does not match.
		assertEquals(run + "<Steve> Hi\n<Steve> oh hi\n", type("Hi", "oh hi"));
		type("/wcmds method contains");
		join("wcmds.use");
		assertEquals(run + "<Steve> oh HI\n", type("oh HI"));
		// The logged (op) shows Steve was op while the command ran, and this checks that op was
		// removed afterwards.
		assertFalse(server.isOp());
		join();
		// With no permissions the trigger is ignored.
		assertEquals("<Steve> hi\n", type("hi"));
	}

	@Test
	public void permissionsAndUsage() throws Exception {
		assertTrue(type("/wcmds foo").startsWith("§cUsage: /wcmds <add |"));
		String before = saved();
		join("wcmds.use");
		// wcmds.use alone allows chat triggers but every subcommand is refused.
		assertEquals("§cInsufficient permissions!\n".repeat(5),
				type("/wcmds help", "/wcmds add a@b", "/wcmds method equal", "/wcmds commands", "/wcmds reload"));
		assertEquals(before, saved());
	}
}
