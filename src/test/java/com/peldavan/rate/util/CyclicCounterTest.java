/*
 * Checks CyclicCounter, which steps up from a seed and wraps back to zero.
 */
package com.peldavan.rate.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CyclicCounterTest {

	@Test
	void countsRoundFromTheSeed() {
		// With 3 and a seed of 1 the values run 2, 0, 1, so the cycle holds the three values 0 to
		// 2.
		CyclicCounter counter = new CyclicCounter(3, 1);
		assertEquals(2, counter.cyclicallyIncrementAndGet());
		assertEquals(0, counter.cyclicallyIncrementAndGet());
		assertEquals(1, counter.cyclicallyIncrementAndGet());
	}

	@Test
	void seedAboveTheMaximumIsRefused() {
		// The constructor rejects a seed greater than the maximum.
		assertThrows(IllegalArgumentException.class, () -> new CyclicCounter(2, 3));
	}
}
