package com.peldavan.rate.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A simple cyclic counter.
 */
public class CyclicCounter {
	private final int maxVal;
	private final AtomicInteger ai;

	/**
	 * Constructs a CyclicCounter that counts from 0 .. maxVal -1.
	 * 
	 * @param maxVal
	 *            The number of values counted through.
	 */
	public CyclicCounter(int maxVal) {
		this(maxVal, 0);
	}

	/**
	 * Constructs a CyclicCounter that counts from 0 .. maxVal -1.
	 * 
	 * @param maxVal
	 *            The number of values counted through.
	 * @param seed
	 *            This initial value for this counter. Must not be greater than
	 *            maxVal.
	 * @throws IllegalArgumentException
	 *             if seed is greater than maxVal.
	 */
	public CyclicCounter(int maxVal, int seed) {
		// Only the upper bound is checked. With maxVal 3 and seed 3, the first increment returns 4
		// % 3 = 1.
		if (seed > maxVal)
			throw new IllegalArgumentException(
					"Seed value can not be greater than maxVal");
		this.maxVal = maxVal;
		this.ai = new AtomicInteger(seed);
	}

	/**
	 * Cyclically increments the counter and returns the next value.
	 * 
	 * @return the next cyclic value.
	 */
	public int cyclicallyIncrementAndGet() {
		while (true) {
			final int curVal = ai.get();
			// With maxVal 3 starting at 0, increments return 1, 2, 0, 1 and so on. A maxVal of 0
			// makes every increment throw ArithmeticException.
			final int newVal = (curVal + 1) % maxVal;
			// Retries when another thread changed the value between get and compareAndSet, so no
			// increment is lost.
			if (ai.compareAndSet(curVal, newVal)) {
				return newVal;
			}
		}
	}

}
