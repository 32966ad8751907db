/*
 * Shows that the Logger keeps its first initialisation: a NoOpLogger installed first outlasts a
 * later properties file.
 */
package com.peldavan.rate.logging;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoOpLoggerTest {

	@Test
	void firstInitialisationWinsAndANoOpLoggerWritesNothing(@TempDir Path directory) throws Exception {
		Path log = directory.resolve("rating.log");
		Path properties = directory.resolve("rating.properties");
		Files.writeString(properties, "ngl.level=DEBUG\nngl.file=" + log.toString().replace("\\", "/") + "\n");
		Logger.initLogger(new NoOpLogger());
		Logger.initLogger(properties.toString());

		Logger.getLogger("NoOpLoggerTest").fatal("t1", "dropped");

		// Even a fatal call writes nothing, so the log file is never created.
		assertFalse(Files.exists(log));
	}
}
