/*
 * Checks how shipment variation option details are matched by id and value, and how a detail with
 * no id is copied.
 */
package com.peldavan.rate;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ShipmentVariationOptionDetailTest {

	@Test
	void optionIsPresentMatchesTheIdExactlyAndTheValueIgnoringCase() {
		ShipmentVariationOptionDetail detail = new ShipmentVariationOptionDetail(RateDefs.SVOD_ID_ISS,
				new String[] { "supported" });
		// The static lookup must skip the null entry rather than fail on it.
		ShipmentVariationOptionDetail[] details = { null, detail };

		assertTrue(ShipmentVariationOptionDetail.optionIsPresent(details, RateDefs.SVOD_ID_ISS, RateDefs.SVOD_VALUE_SUPPORTED));
		// A lower-case "iss" is not the SVOD_ID_ISS id, while the stored "supported" value matches
		// SVOD_VALUE_SUPPORTED.
		assertFalse(ShipmentVariationOptionDetail.optionIsPresent(details, "iss", RateDefs.SVOD_VALUE_SUPPORTED));
		assertFalse(detail.optionIsPresent(RateDefs.SVOD_ID_ISS, RateDefs.SVOD_VALUE_UNSUPPORTED));
	}

	@Test
	void aDetailWithNoIdCopies() {
		assertNull(new ShipmentVariationOptionDetail(new ShipmentVariationOptionDetail()).getId());
	}
}
