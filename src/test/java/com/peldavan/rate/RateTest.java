/*
 * Checks how Rate clears weights under one rate, whether empty rates are equal, and what the copy
 * constructor carries over.
 */
package com.peldavan.rate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RateTest {

	@Test
	void removeOneWeightRatesClearsWeightsOnlyWhenOneRateApplied() {
		PackageRate packageRate = new PackageRate();
		packageRate.setBillingWeight(new Weight(5, "LBS"));
		Rate rate = new Rate(RateDefs.LIST_RATE, new PackageRate[] { packageRate }, null);
		rate.setTotalBillingWeight(new Weight(5, "LBS"));

		// oneRateApplied is still false, so the call leaves the 5 LBS total in place.
		rate.removeOneWeightRates();
		assertEquals(new Weight(5, "LBS"), rate.getTotalBillingWeight());

		rate.setOneRateApplied(true);
		rate.removeOneWeightRates();
		// With one rate applied, the total weight and each package's billing and dim weights
		// become an empty Weight.
		assertEquals(new Weight(), rate.getTotalBillingWeight());
		assertEquals(new Weight(), packageRate.getBillingWeight());
		assertEquals(new Weight(), packageRate.getDimWeight());
	}

	@Test
	void ratesWithUnsetFieldsCompare() {
		// Two rates with all fields unset must compare equal, so equals has to handle null
		// members.
		assertEquals(new Rate(), new Rate());
	}

	@Test
	void aCopyKeepsOneRateAndTheActualBillingWeight() {
		Rate rate = new Rate();
		rate.setOneRateApplied(true);
		rate.setActualBillingWeight(new Weight(5, "LBS"));

		Rate copy = new Rate(rate);
		assertTrue(copy.isOneRateApplied());
		assertEquals(new Weight(5, "LBS"), copy.getActualBillingWeight());
	}
}
