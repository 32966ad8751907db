/*
 * Checks the level filter and line layout of a Logger configured from a properties file.
 */
package com.peldavan.rate.logging;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.rate.RateDefs;
import com.peldavan.rate.RatingException;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoggerTest {

	@Test
	void writesAtOrAboveTheLevelThroughTheNglLogger(@TempDir Path directory) throws Exception {
		Path log = directory.resolve("rating.log");
		Path properties = directory.resolve("rating.properties");
		Files.writeString(properties, "ngl.level=WARN\nngl.file=" + log.toString().replace("\\", "/") + "\n");
		// NoOpLoggerTest expects the first initLogger call to win, so this setting applies only if
		// nothing initialised the Logger earlier in the same JVM.
		Logger.initLogger(properties.toString());
		Logger logger = Logger.getLogger("LoggerTest");

		logger.info("t1", "hidden");
		logger.warn("t2", "shown", 42);
		logger.error("t3", "failed", new RatingException(200, RateDefs.ERROR_200));

		String text = Files.readString(log);
		assertFalse(text.contains("hidden"));
		// A line reads level, crs, the tag, the code, the logger name and the message; for the
		// error call, code 200 comes from the RatingException, whose class and message are also
		// written.
		assertTrue(text.contains("WARN | crs | t2 | 42 | LoggerTest | shown"));
		assertTrue(text.contains("ERROR | crs | t3 | 200 | LoggerTest | failed"));
		assertTrue(text.contains("com.peldavan.rate.RatingException: " + RateDefs.ERROR_200));
	}
}
