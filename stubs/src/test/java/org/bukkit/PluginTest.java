// Base of the plug-in tests: the stand-in server on the plug-in jar under test (system property plugin.jar),
// started fresh in the working directory (target/server) for each test.
package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

public abstract class PluginTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	protected Server server;

	@BeforeEach
	void installPlugin() throws IOException {
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins)) {
			Files.walk(plugins).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		Files.createDirectories(plugins);
		Files.copy(Paths.get(System.getProperty("plugin.jar")), plugins.resolve("plugin.jar"));
		boot();
	}

	/** Starts the server on what plugins/ holds now. */
	protected void boot() throws IOException {
		server = new Server(new File("."), new PrintStream(printed, true, "UTF-8"));
	}

	@AfterEach
	void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** What was printed since the last call. */
	protected String printed() {
		String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		printed.reset();
		return text;
	}
}
