/*
 * Checks the static TwoByTwoUtil lookups: one maps a single code to a pair of codes, and the other
 * maps two codes to a combined code.
 */
package com.peldavan.rate.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class TwoByTwoUtilTest {

	@Test
	void comboCodeAndTwoByTwoLookups() {
		assertArrayEquals(new String[] { "92", "01" }, TwoByTwoUtil.get2X2("FXG"));
		// An unknown key yields null.
		assertNull(TwoByTwoUtil.get2X2("ZZ"));
		assertEquals("12", TwoByTwoUtil.getComboCd("23", "02"));
		assertEquals("31", TwoByTwoUtil.getComboCd("03", "01"));
		// An unmatched pair yields an empty string, not null as get2X2 does.
		assertEquals("", TwoByTwoUtil.getComboCd("99", "01"));
	}
}
