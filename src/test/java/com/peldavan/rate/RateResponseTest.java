/*
 * Runs applyCorrection on a hand-built response whose amounts are in cents and checks the package
 * amounts and rate totals afterwards.
 */
package com.peldavan.rate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RateResponseTest {

	@Test
	void applyCorrectionTurnsCentsIntoTotalsOnce() {
		PackageRate first = new PackageRate();
		first.setBaseCharge(1000);
		first.setNetFreight(900);
		first.setNetCharge(1000);
		first.setSurcharges(new Surcharge[] { new Surcharge(RateDefs.SUR_FUELSURCHARGE, "Fuel", 100) });
		first.setDiscounts(new Discount[] { new Discount(RateDefs.PRIMARY_DISC_REB_TYPE, RateDefs.VOLUME_DISCOUNT, 100) });
		PackageRate second = new PackageRate();
		second.setNetFreight(500);
		second.setNetCharge(550);
		Rate rate = new Rate(RateDefs.DISCOUNT_RATE, new PackageRate[] { first, second },
				new Surcharge[] { new Surcharge(RateDefs.SUR_RES_DELIVERY, "Residential", 50) });
		RateResponse response = new RateResponse();
		response.setRateList(new Rate[] { rate });

		// Called twice: the second call must not divide again, so 1000 stays 10.0 rather than
		// becoming 0.1.
		response.applyCorrection();
		response.applyCorrection();

		assertEquals(10.0, first.getBaseCharge());
		assertEquals(1.0, first.getTotalFreightDiscount());
		assertEquals(1.0, first.getSurcharges()[0].getAmount());
		// Totals sum both packages and the rate-level surcharge: net charge (1000 + 550) / 100 =
		// 15.5, net freight (900 + 500) / 100 = 14.0, surcharges (100 + 50) / 100 = 1.5.
		assertEquals(15.5, rate.getTotalNetCharge());
		assertEquals(14.0, rate.getTotalNetFreight());
		assertEquals(1.5, rate.getTotalSurcharges());
		assertEquals(1.0, rate.getTotalFreightDiscount());
	}
}
