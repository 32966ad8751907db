/*
 * Checks that RateRequest.toString gives JSON that org.json can parse back, with keys and nesting
 * that follow the request's fields.
 */
package com.peldavan.rate.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peldavan.rate.Location;
import com.peldavan.rate.RateRequest;
import com.peldavan.rate.UserPackage;
import com.peldavan.rate.Weight;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class ObjectPrinterTest {

	@Test
	void requestPrintsAsJson() {
		RateRequest request = new RateRequest();
		request.setService("FXG");
		request.setOrigin(new Location("US", "38118"));
		// The shipment summary is printed under totalWeight, and its lowercase "kg" unit is
		// printed as KGS.
		request.setShipmentSummary(new UserPackage(new Weight(2, "kg"), null));

		JSONObject json = new JSONObject(request.toString());

		assertEquals("FXG", json.getString("service"));
		assertEquals("38118", json.getJSONObject("origin").getString("postalCode"));
		assertEquals("KGS", json.getJSONObject("totalWeight").getString("unitOfMeasure"));
	}
}
