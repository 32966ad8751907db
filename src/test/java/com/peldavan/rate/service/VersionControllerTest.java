/*
 * Checks that VersionController, loaded from a CRSV.version property file in a given directory,
 * keeps its default emulated version when the file lacks that key but still reads feature flags
 * from the file.
 */
package com.peldavan.rate.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VersionControllerTest {

	@Test
	void versionFileWithoutTheVersionKeyKeepsTheDefault(@TempDir Path directory) throws Exception {
		Files.writeString(directory.resolve("CRSV.version"), "cef.tiered.discounts=true\n");

		// The returned instance is not used, because the static getters below read what this call
		// loaded.
		VersionController.getInstance(directory.toString());

		assertEquals("crsv2310", VersionController.getEmulatedVersion());
		assertTrue(VersionController.isEnabled(VersionController.CEF_TIERED_DISCOUNTS));
		// A key absent from the file reads as disabled.
		assertFalse(VersionController.isEnabled("no.such.feature"));
	}
}
