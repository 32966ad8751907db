/*
 * Checks what RateRequest derives from its packages, origins and service, and that clone copies
 * nested objects.
 */
package com.peldavan.rate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RateRequestTest {

	private static UserPackage pkg(double amount, String unit, String... specialServices) {
		UserPackage userPackage = new UserPackage(new Weight(amount, unit), null);
		userPackage.setSpecialServices(specialServices);
		return userPackage;
	}

	@Test
	void isTDLooksForSpecialService5000() {
		RateRequest request = new RateRequest();
		// The 5000 code is padded with spaces and sits in the second package, so isTD is expected
		// to trim each code and look past the first package.
		request.setUserPackages(new UserPackage[] { pkg(1, "LBS", "28"), pkg(1, "LBS", " 5000 ") });
		assertTrue(request.isTD());
		request.setUserPackages(new UserPackage[] { pkg(1, "LBS", "28") });
		assertFalse(request.isTD());
	}

	@Test
	void totalWeightIsInTheFirstPackagesUnit() {
		RateRequest request = new RateRequest();
		// 1 KGS plus 2.2046 LBS, about one more kilogram, totals 2 KGS because the first package
		// is in kilograms; once a shipment summary is set, its 7 LBS is returned instead.
		request.setUserPackages(new UserPackage[] { pkg(1, "KGS"), pkg(2.2046, "LBS") });
		assertEquals("KGS", request.getTotalWeight().getUnitOfMeasure());
		assertEquals(2, request.getTotalWeight().getAmount(), 1e-9);

		request.setShipmentSummary(pkg(7, "LBS"));
		assertEquals(new Weight(7, "LBS"), request.getTotalWeight());
	}

	@Test
	void possibleDropshipWhenTheOriginLeavesTheAccountsArea() {
		RateRequest request = new RateRequest();
		request.setService("FXG");
		request.setAccountOrigin(new Location("US", "38118"));
		// 381-20 is expected to count as the area of the account's 38118 while 10001 does not;
		// under service 01 the same origin is not a dropship.
		request.setOrigin(new Location("US", "381-20"));
		assertFalse(request.isPossibleDropship());
		request.setOrigin(new Location("US", "10001"));
		assertTrue(request.isPossibleDropship());
		request.setService("01");
		assertFalse(request.isPossibleDropship());
	}

	@Test
	void cloneIsDeep() {
		RateRequest request = new RateRequest();
		request.setOrigin(new Location("US", "38118"));
		RateRequest copy = (RateRequest) request.clone();
		copy.getOrigin().setPostalCode("10001");
		assertEquals("38118", request.getOrigin().getPostalCode());
	}
}
