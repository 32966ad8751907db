/*
 * Runs delivery option quotes and rate data component checks against RateFactory's ejb instance.
 * options builds a delivery options request around RateServerBeanTest's 12.5 LBS FXG request from
 * 38118 to 10001. configure writes a component properties file that names its version, service,
 * dates of effect and data files. The component tests call implementRates on a directory and then
 * read back what was recorded with getImplementedDataStatus.
 */
package com.peldavan.rate.ejb;

import static com.peldavan.rate.ejb.RateServerBeanTest.assertCode;
import static com.peldavan.rate.ejb.RateServerBeanTest.request;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.rate.Location;
import com.peldavan.rate.RateDefs;
import com.peldavan.rate.RateDeliveryOptionsReply;
import com.peldavan.rate.RateDeliveryOptionsRequest;
import com.peldavan.rate.RateFactory;
import com.peldavan.rate.RateRequest;
import com.peldavan.rate.implement.ImplementStatus;
import com.peldavan.rate.implement.ImplementedComponentStatus;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Delivery options and rate data components through RateFactory's ejb instance. */
class RateServerBeanOptionsTest {

	/**
	 * Gets the ejb instance without loading data; the tests that rate load or implement their data
	 * themselves.
	 */
	static RateServer server() throws Exception {
		return (RateServer) new RateFactory().getInstance("ejb", "t3://localhost:7001");
	}

	/**
	 * With no types passed the array is empty, which the error test uses to get 673.
	 */
	static RateDeliveryOptionsRequest options(String... types) {
		RateDeliveryOptionsRequest options = new RateDeliveryOptionsRequest();
		options.setRateRequest(request(12.5));
		options.setDeliveryOptionTypes(types);
		return options;
	}

	@Test
	void rerouteAndRescheduleQuotes() throws Exception {
		RateServer server = server();
		server.loadData(new String[] { "data/FXG.txt" }, "FXG");
		RateDeliveryOptionsRequest options = options("REROUTE", "RESCHEDULE");
		options.setRerouteAddress(new Location("US", "90210"));
		options.setRescheduleDate("20261215");

		// One response comes back for each type, in the order the types were asked.
		RateDeliveryOptionsReply reply = server.getDeliveryOptions(options);

		assertArrayEquals(new String[] { "REROUTE", "RESCHEDULE" }, reply.getDeliveryOptionTypes());
		// Rerouting to 90210 rates zone 8 at 33.19, while the reschedule keeps the destination and
		// matches the plain 24.19 quote; the caller's request still holds origin 38118 afterwards.
		assertEquals("8", reply.getRateResponses()[0].getActualRate().getRateZone());
		assertEquals(33.19, reply.getRateResponses()[0].getActualRate().getTotalNetCharge());
		assertEquals(24.19, reply.getRateResponses()[1].getActualRate().getTotalNetCharge());
		assertEquals("38118", options.getRateRequest().getOrigin().getPostalCode());
	}

	@Test
	void deliveryOptionErrors() throws Exception {
		RateServer server = server();
		// Expected codes: 681 for no request, 673 for no types, 676 for a type not offered, 682
		// for a reroute without an address, and 844 for a reschedule date not written as eight
		// digits like 20261215.
		assertCode(681, () -> server.getDeliveryOptions(null));
		assertCode(673, () -> server.getDeliveryOptions(options()));
		assertCode(676, () -> server.getDeliveryOptions(options("HOLD")));
		assertCode(682, () -> server.getDeliveryOptions(options("REROUTE")));
		RateDeliveryOptionsRequest badDate = options("RESCHEDULE");
		badDate.setRescheduleDate("2026-12-1");
		assertCode(844, () -> server.getDeliveryOptions(badDate));
	}

	@Test
	void theShippedComponentIsImplementedAndRated() throws Exception {
		RateServer server = server();
		// Every service is flushed first, so the successful rate below can only come from the
		// implemented component.
		server.flushCache("");

		ImplementStatus status = server.implementRates("FXG", "1", "data");

		assertEquals(RateDefs.COMPONENT_STATUS_ACTIVE, status.getStatus());
		RateRequest request = request(12.5);
		assertEquals(24.19, server.getRate(request).getActualRate().getTotalNetCharge());
		ImplementedComponentStatus[] implemented = server.getImplementedDataStatus("FXG", "1", null);
		assertEquals(1, implemented.length);
		assertEquals("FXG", implemented[0].getServiceType());
		assertEquals(RateDefs.COMPONENT_STATUS_ACTIVE, implemented[0].getStatus());
	}

	@Test
	void componentsNotInEffectOrIncomplete(@TempDir Path directory) throws Exception {
		RateServer server = server();
		String location = directory.toString();
		Files.writeString(directory.resolve("good.txt"), "DIM|139\n");
		Files.writeString(directory.resolve("bad.txt"), "DIM\n");
		// PEND starts in the future and EXP ended in the past; GONE lists a file that does not
		// exist, and BAD lists one whose DIM line has no value.
		configure(directory, "PEND", "29990101", "", "good.txt");
		configure(directory, "EXP", "20000101", "20001231", "good.txt");
		configure(directory, "GONE", "20000101", "", "good.txt, none.txt");
		configure(directory, "BAD", "20000101", "", "good.txt,bad.txt");

		assertEquals(RateDefs.COMPONENT_STATUS_PENDING, server.implementRates("PEND", "1", location).getStatus());
		assertEquals(RateDefs.COMPONENT_STATUS_EXPIRED, server.implementRates("EXP", "1", location).getStatus());
		assertEquals(RateDefs.COMPONENT_STATUS_MISSING, server.implementRates("GONE", "1", location).getStatus());
		// Version 2 of PEND and the unconfigured NONE come back missing as well.
		assertEquals(RateDefs.COMPONENT_STATUS_MISSING, server.implementRates("PEND", "2", location).getStatus());
		assertEquals(RateDefs.COMPONENT_STATUS_MISSING, server.implementRates("NONE", "1", location).getStatus());
		ImplementStatus corrupted = server.implementRates("BAD", "1", location);
		assertEquals(RateDefs.COMPONENT_STATUS_CORRUPTED, corrupted.getStatus());
		assertTrue(corrupted.getMessage().contains("[927]"));

		// Six implementRates calls on this directory, the missing ones included, leave six
		// recorded entries.
		assertEquals(6, server.getImplementedDataStatus(null, null, location).length);
		assertEquals(RateDefs.COMPONENT_STATUS_MISSING, server.getImplementedDataStatus("PEND", "2", location)[0].getStatus());
		// Asked with a null location for EXP version 2, the lookup throws RATE_MISSING_RATE_TABLE
		// rather than returning a status.
		assertCode(RateDefs.RATE_MISSING_RATE_TABLE, () -> server.getImplementedDataStatus("EXP", "2", null));
	}

	private static void configure(Path directory, String name, String effective, String expiration, String files)
			throws Exception {
		Files.writeString(directory.resolve(name + ".properties"), "version=1\nservice=" + name + "\neffective="
				+ effective + "\nexpiration=" + expiration + "\nfiles=" + files + "\n");
	}
}
