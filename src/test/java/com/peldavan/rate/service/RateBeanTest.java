/*
 * Exercises the local rating service from RateFactory on data/FXG.txt: list and account quotes,
 * unit handling, service lookup from a combo code, zone choice, settings lookups, request errors
 * and rejected data files. rating loads the file under FXG on each call, request builds a
 * one-package FXG request from 38118, and assertCode checks the code of the RatingException that a
 * call throws. The test marked Order(1) runs before the others, because JUnit runs methods without
 * an Order after the ordered ones.
 */
package com.peldavan.rate.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.rate.Dimension;
import com.peldavan.rate.Location;
import com.peldavan.rate.PackageRate;
import com.peldavan.rate.Payor;
import com.peldavan.rate.Rate;
import com.peldavan.rate.RateDefs;
import com.peldavan.rate.RateFactory;
import com.peldavan.rate.RateInterface;
import com.peldavan.rate.RateRequest;
import com.peldavan.rate.RateResponse;
import com.peldavan.rate.RatingException;
import com.peldavan.rate.UserPackage;
import com.peldavan.rate.Weight;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/** Through RateFactory's local instance, on the shipped data. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RateBeanTest {

	static RateInterface rating() throws RatingException {
		RateInterface rating = (RateInterface) new RateFactory().getInstance("local", null);
		rating.loadData(new String[] { "data/FXG.txt" }, "FXG");
		return rating;
	}

	static RateRequest request(String destinationPostal, double weight, String unit) {
		RateRequest request = new RateRequest();
		request.setService("FXG");
		request.setOrigin(new Location("US", "38118"));
		request.setDestination(new Location("US", destinationPostal));
		request.setUserPackages(new UserPackage[] { new UserPackage(new Weight(weight, unit), null) });
		return request;
	}

	static void assertCode(int code, Executable call) {
		assertEquals(code, assertThrows(RatingException.class, call).getErrorCode());
	}

	@Test
	@Order(1)
	void anUnreadablePropertiesFileGives223() {
		// Points the factory at a properties file that does not exist; the finally block clears
		// the property so later factory calls do not see it.
		System.setProperty("com.peldavan.rate.propertyfile", "no/such/rating.properties");
		try {
			assertCode(223, () -> new RateFactory().getInstance("local", null));
		} finally {
			System.clearProperty("com.peldavan.rate.propertyfile");
		}
	}

	@Test
	void quoteHasListAndAccountRates() throws Exception {
		RateRequest request = request("10001", 12.5, "LBS");
		UserPackage userPackage = request.getUserPackages()[0];
		Dimension dimension = new Dimension();
		dimension.setLength(20);
		dimension.setWidth(15);
		dimension.setHeight(10);
		// With these sides the test expects a 22 LBS dim weight, above the 12.5 LBS actual weight,
		// to become the billing weight.
		userPackage.setDimension(dimension);
		userPackage.setSpecialServices(new String[] { "28" });
		Payor payor = new Payor();
		payor.setAccountNumber("123456789");
		// A payor account adds a second rate, the account rate; it is the actual rate, so the
		// indicator is DISCOUNT_RATE.
		request.setPayor(payor);

		RateResponse response = rating().getRate(request);

		Rate[] rates = response.getRateList();
		assertEquals(2, rates.length);
		assertSame(rates[1], response.getActualRate());
		assertEquals(RateDefs.DISCOUNT_RATE, response.getActualRateIndicator());
		assertEquals(RateDefs.MODE_POJO, response.getMode());
		PackageRate list = rates[0].getPackageRates()[0];
		assertEquals(RateDefs.LIST_RATE, rates[0].getRateType());
		assertEquals("5", rates[0].getRateZone());
		assertEquals(new Weight(22, "LBS"), list.getBillingWeight());
		assertEquals(new Weight(22, "LBS"), list.getDimWeight());
		assertEquals(39.80, list.getBaseCharge());
		assertEquals(RateDefs.SUR_RES_DELIVERY, list.getSurcharges()[0].getCode());
		assertEquals(4.15, list.getSurcharges()[0].getAmount());
		assertEquals(4.98, list.getSurcharges()[1].getAmount());
		// List total: 39.80 base + 4.15 residential + 4.98 second surcharge = 48.93.
		assertEquals(48.93, rates[0].getTotalNetCharge());
		PackageRate account = rates[1].getPackageRates()[0];
		assertEquals(3.98, account.getDiscounts()[0].getAmount());
		assertEquals(35.82, rates[1].getTotalNetFreight());
		assertEquals(4.48, account.getSurcharges()[1].getAmount());
		// Account rate: 3.98 off 39.80 leaves 35.82 net freight; the second surcharge follows the
		// freight down to 4.48, and 35.82 + 4.15 + 4.48 = 44.45.
		assertEquals(44.45, rates[1].getTotalNetCharge());
		assertEquals(3.98, rates[1].getTotalFreightDiscount());
	}

	@Test
	void kilogramsInComeBackInKilograms() throws Exception {
		RateResponse response = rating().getRate(request("10001", 5.67, "KGS"));

		Rate rate = response.getActualRate();
		// Without a payor only the list rate is made, and the billing weight stays in the
		// kilograms given.
		assertEquals(RateDefs.LIST_RATE, response.getActualRateIndicator());
		assertEquals(21.50, rate.getPackageRates()[0].getBaseCharge());
		assertEquals(new Weight(5.67, "KGS"), rate.getTotalBillingWeight());
	}

	@Test
	void serviceComesFromTheComboCodeWhenBlank() throws Exception {
		RateRequest request = request("38109", 3, "LBS");
		// With the service cleared, base service code 92 and packaging 01 are expected to resolve
		// to FXG.
		request.setService(null);
		request.setBaseServiceCd("92");
		request.setPackagingType("01");

		RateResponse response = rating().getRate(request);

		assertEquals("FXG", response.getService());
		assertEquals(8.95, response.getActualRate().getTotalNetFreight());
	}

	@Test
	void theMostSpecificZoneWins() throws Exception {
		RateInterface rating = rating();
		// 100-01 rates in the same zone as 10001, while 12345 and 60601 land in zones 6 and 8.
		assertEquals("5", rating.getZone(request("100-01", 1, "LBS")));
		assertEquals("6", rating.getZone(request("12345", 1, "LBS")));
		assertEquals("8", rating.getZone(request("60601", 1, "LBS")));
	}

	@Test
	void dimmableVersionAndMultiweight() throws Exception {
		RateInterface rating = rating();
		assertTrue(rating.getIsServiceDimmable(request("10001", 1, "LBS")));
		assertEquals("crsv2310", rating.getVersion());
		// The local call takes the full multiweight key; setting a system property of that name to
		// Y turns 02 on.
		assertTrue(rating.getMultiWeightEnabled("multiweight.01"));
		assertFalse(rating.getMultiWeightEnabled("multiweight.02"));
		System.setProperty("multiweight.02", "Y");
		assertTrue(rating.getMultiWeightEnabled("multiweight.02"));
	}

	@Test
	void requestErrors() throws Exception {
		RateInterface rating = rating();
		// Expected codes: 275 for a null request, 200 for an unknown service, 9 for an empty
		// service, 409 for no packages, 912 for zero weight, 44 for no origin, 45 for a
		// destination without a country, 905 for a Canadian destination and 6021 at 151 LBS.
		assertCode(275, () -> rating.getRate(null));
		RateRequest unknown = request("10001", 1, "LBS");
		unknown.setService("XYZ");
		assertCode(200, () -> rating.getRate(unknown));
		assertCode(200, () -> rating.getZone(unknown));
		RateRequest noService = request("10001", 1, "LBS");
		noService.setService("");
		assertCode(9, () -> rating.getRate(noService));
		RateRequest noPackage = request("10001", 1, "LBS");
		noPackage.setUserPackages(null);
		assertCode(409, () -> rating.getRate(noPackage));
		assertCode(912, () -> rating.getRate(request("10001", 0, "LBS")));
		RateRequest noOrigin = request("10001", 1, "LBS");
		noOrigin.setOrigin(null);
		assertCode(44, () -> rating.getRate(noOrigin));
		RateRequest noDestination = request("10001", 1, "LBS");
		noDestination.getDestination().setCountryCode(null);
		assertCode(45, () -> rating.getZone(noDestination));
		RateRequest abroad = request("10001", 1, "LBS");
		abroad.setDestination(new Location("CA", "M5V"));
		assertCode(905, () -> rating.getRate(abroad));
		assertCode(6021, () -> rating.getRate(request("10001", 151, "LBS")));
	}

	@Test
	void aBadDataFileKeepsTheOldData(@TempDir Path directory) throws Exception {
		RateInterface rating = rating();
		Path bad = directory.resolve("bad.txt");
		// The message points at the third line, ZONE|US|381, counting the header line.
		Files.writeString(bad, "# header\nDIM|139\nZONE|US|381\n");

		RatingException e = assertThrows(RatingException.class,
				() -> rating.loadData(new String[] { "data/FXG.txt", bad.toString() }, "FXG"));
		assertEquals(927, e.getErrorCode());
		assertEquals(RateDefs.ERROR_927 + " " + bad + ":3", e.getMessage());
		// A missing file and a file that holds only a TAX line fail with 927 as well.
		assertCode(927, () -> rating.loadData(new String[] { directory.resolve("none.txt").toString() }, "FXG"));
		assertCode(927, () -> rating.loadData(new String[] { writeFile(directory, "TAX|5\n") }, "FXG"));

		// After all three failures the FXG data loaded by rating() still quotes 24.19, so a failed
		// load leaves the old data in place.
		assertEquals(24.19, rating.getRate(request("10001", 12.5, "LBS")).getActualRate().getTotalNetCharge());
	}

	private static String writeFile(Path directory, String text) throws Exception {
		// Creates a uniquely named file, so each call gets a new path.
		Path file = Files.createTempFile(directory, "data", ".txt");
		Files.writeString(file, text);
		return file.toString();
	}
}
