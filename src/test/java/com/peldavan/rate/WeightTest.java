/*
 * Checks how Weight normalises units, converts between pounds and kilograms, and compares.
 */
package com.peldavan.rate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class WeightTest {

	@Test
	void unitOfMeasureIsNormalised() {
		// kg becomes KGS and an empty unit becomes LBS; an unknown unit passed to the constructor
		// is kept; a null copy gives 0 LBS; and the setter leaves KGS in place when given grams.
		assertEquals("KGS", new Weight(1, "kg").getUnitOfMeasure());
		assertEquals("LBS", new Weight(1, "").getUnitOfMeasure());
		assertEquals("oz", new Weight(1, "oz").getUnitOfMeasure());
		assertEquals(new Weight(0, "LBS"), new Weight((Weight) null));
		Weight w = new Weight(1, "KGS");
		w.setUnitOfMeasure("grams");
		assertEquals("KGS", w.getUnitOfMeasure());
	}

	@Test
	void convertsBetweenPoundsAndKilograms() {
		// 10 KGS is 22.046 LBS and back again; an unrecognised service code 'x' returns the weight
		// unchanged, still in kilograms.
		assertEquals(new Weight(22.046, "LBS"), new Weight(10, "KGS").toLB(Weight.SVC_EXPRESS));
		assertEquals(10, new Weight(22.046, "LBS").toKG(Weight.SVC_GROUND).getAmount(), 1e-9);
		assertEquals(new Weight(10, "KGS"), new Weight(10, "KGS").toLB('x'));
	}

	@Test
	void equalWeightsMatchAsKeysAndOtherObjectsDoNot() {
		assertTrue(new HashSet<>(Set.of(new Weight(2, "KGS"))).contains(new Weight(2, "kg")));
		assertFalse(new Weight().equals(null));
		assertFalse(new Weight().equals("LBS"));
	}
}
