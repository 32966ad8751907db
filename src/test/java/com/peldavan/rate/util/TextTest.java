/*
 * Checks the Text helpers: splitting with padding and per-index defaults, lenient number and
 * boolean parsing with fallbacks, CCYYMMDD date-range checks, and finding the nth occurrence of a
 * substring.
 */
package com.peldavan.rate.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

class TextTest {

	@Test
	void splitPadsToTheMinimumFieldsWithDefaults() {
		HashMap<Integer, String> defaults = new HashMap<>();
		defaults.put(2, "X");
		// "a|" splits into two fields and is padded to four; index 2 takes its default X and the
		// others stay empty.
		assertArrayEquals(new String[] { "a", "", "X", "" }, Text.split("a|", '|', 4, defaults));
		// A minimum below the field count leaves every field in place.
		assertArrayEquals(new String[] { "a", "b", "c" }, Text.split("a|b|c", '|', 2));
		// Passing true drops the empty fields.
		assertArrayEquals(new String[] { "a", "b" }, Text.split("|a||b|", '|', true));
	}

	@Test
	void parseHelpersFallBackToTheirDefaults() {
		// Surrounding spaces are trimmed; unparsable or null input gives the fallback passed, or
		// zero when none is passed.
		assertEquals(12, Text.parseInt(" 12 "));
		assertEquals(7, Text.parseInt("x", 7));
		assertEquals(0, Text.parseInt(null));
		assertEquals(1.5, Text.parseDouble("", 1.5));
		assertEquals(0L, Text.parseLong("abc"));
		assertEquals((short) 3, Text.parseShort("3"));
		assertTrue(Text.parseBoolean("yes"));
		assertTrue(Text.parseBoolean("", true));
		// A non-empty value overrides the default, so "no" is false even with a default of true.
		assertFalse(Text.parseBoolean("no", true));
	}

	@Test
	void isWithinDateRangeTakesAnEmptyExpirationAsNoEnd() {
		// An empty expiration means no end date, and both bounds are inclusive, as the end date
		// 20260301 shows.
		assertTrue(Text.isWithinDateRange("20260615", "20260101", ""));
		assertTrue(Text.isWithinDateRange("20260301", "20260101", "20260301"));
		assertFalse(Text.isWithinDateRange("20251231", "20260101", ""));
		assertFalse(Text.isWithinDateRange("20260615", "20260101", "20260301"));
		// A seven-digit date is treated as out of range.
		assertFalse(Text.isWithinDateRange("2026061", "20260101", ""));
	}

	@Test
	void nthOccurrenceFindsTheNthMatch() {
		// The second "." in a.b.c.d is at index 3; asking for a fourth or a zeroth match gives -1.
		assertEquals(3, Text.nthOccurrence("a.b.c.d", ".", 2));
		assertEquals(-1, Text.nthOccurrence("a.b.c.d", ".", 4));
		assertEquals(-1, Text.nthOccurrence("a.b.c.d", ".", 0));
	}
}
