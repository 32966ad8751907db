/*
 * Covers quotes, zones, batch rates, customer lookups, dependency checks and cache flushing
 * through RateFactory's ejb instance on data/FXG.txt. server loads that file under FXG on every
 * call, so each test starts with FXG rateable. request builds a shipment-summary quote from 38118
 * to 10001, and assertCode checks the code carried by the RatingException that a call throws.
 * RateServerBeanOptionsTest reuses request and assertCode.
 */
package com.peldavan.rate.ejb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.rate.CheckDependencyType;
import com.peldavan.rate.CustomerInfo;
import com.peldavan.rate.Location;
import com.peldavan.rate.RateDefs;
import com.peldavan.rate.RateFactory;
import com.peldavan.rate.RateRequest;
import com.peldavan.rate.RateResponse;
import com.peldavan.rate.RatingException;
import com.peldavan.rate.UserPackage;
import com.peldavan.rate.Weight;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Through RateFactory's ejb instance, on the shipped data. */
class RateServerBeanTest {

	static RateServer server() throws RatingException {
		RateServer server = (RateServer) new RateFactory().getInstance("ejb", "t3://localhost:7001");
		server.loadData(new String[] { "data/FXG.txt" }, "FXG");
		return server;
	}

	static RateRequest request(double weight) {
		RateRequest request = new RateRequest();
		request.setService("FXG");
		request.setOrigin(new Location("US", "38118"));
		request.setDestination(new Location("US", "10001"));
		request.setShipmentSummary(new UserPackage(new Weight(weight, "LBS"), null));
		return request;
	}

	static void assertCode(int code, Executable call) {
		assertEquals(code, assertThrows(RatingException.class, call).getErrorCode());
	}

	@Test
	void quote() throws Exception {
		RateResponse response = server().getRate(request(12.5));

		assertEquals("5", server().getZone(request(12.5)));
		assertEquals(24.19, response.getActualRate().getTotalNetCharge());
	}

	@Test
	void multipleRatesAnswerEachRequestInOrder() throws Exception {
		// A failing request does not abort the batch: its slot holds the RatingException, 912 for
		// zero weight, and the other slots still hold responses in request order.
		Object[] results = server().getMultipleRates(new RateRequest[] { request(12.5), request(0), request(3) });

		assertEquals(24.19, ((RateResponse) results[0]).getActualRate().getTotalNetCharge());
		assertEquals(912, ((RatingException) results[1]).getErrorCode());
		assertEquals(12.6, ((RateResponse) results[2]).getActualRate().getTotalNetCharge());
	}

	@Test
	void customerInfo() throws Exception {
		RateServer server = server();
		// Account 123456789 with meter 1000001 gives origin 38118 and a 10 percent discount; a
		// blank account or an unknown meter gives 7000, and a null meter gives 7012.
		CustomerInfo customerInfo = server.getCustomerInfo("123456789", "1000001");
		assertEquals("38118", customerInfo.getOrigin().getPostalCode());
		assertEquals(10, customerInfo.getDiscountPercent());

		assertCode(7000, () -> server.getCustomerInfo(" ", "1000001"));
		assertCode(7012, () -> server.getCustomerInfo("123456789", null));
		assertCode(7000, () -> server.getCustomerInfo("123456789", "1000002"));
	}

	@Test
	void dependenciesMetAndMissing() throws Exception {
		RateServer server = server();
		CheckDependencyType check = new CheckDependencyType();
		check.setDependencyTypes(new String[] { "FXG" });
		server.checkDependencies(check);

		check.setDependencyTypes(new String[] { "SPSM", "FXG", "SPPS" });
		// Only the types with no loaded data are reported, each as one RATE_MISSING_RATE_TABLE
		// with the type as its message, in the order asked; the loaded FXG is skipped.
		RatingException e = assertThrows(RatingException.class, () -> server.checkDependencies(check));
		assertArrayEquals(new int[] { RateDefs.RATE_MISSING_RATE_TABLE, RateDefs.RATE_MISSING_RATE_TABLE }, e.getAllErrorCodes());
		assertArrayEquals(new String[] { "SPSM", "SPPS" }, e.getAllMessages());
	}

	@Test
	void flushThenReload() throws Exception {
		RateServer server = server();
		// The same file is loaded a second time under FXH, so flushing FXG leaves FXH rateable.
		server.loadData(new String[] { "data/FXG.txt" }, "FXH");
		server.flushCache("FXG");
		assertCode(200, () -> server.getRate(request(12.5)));
		assertTrue(server.getIsServiceDimmable(fxh(request(1))));

		// An empty name flushes every service.
		server.flushCache("");
		assertCode(200, () -> server.getIsServiceDimmable(fxh(request(1))));

		// reload brings back both data sets that were loaded before the flushes.
		server.reload();
		assertEquals(24.19, server.getRate(request(12.5)).getActualRate().getTotalNetCharge());
		assertTrue(server.getIsServiceDimmable(fxh(request(1))));
	}

	private static RateRequest fxh(RateRequest request) {
		request.setService("FXH");
		return request;
	}

	@Test
	void multiweightByPackagingType() throws Exception {
		// The ejb call takes the bare packaging code, unlike the local call in RateBeanTest, which
		// takes a key with the multiweight prefix.
		assertTrue(server().getMultiWeightEnabled("01"));
		assertFalse(server().getMultiWeightEnabled("02"));
		assertEquals("crsv2310", server().getVersion());
	}
}
