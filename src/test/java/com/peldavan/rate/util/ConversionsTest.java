/*
 * Checks the Conversions helpers: pound and kilogram weights with rounding that keeps the caller's
 * weight when it is close, centimetre dimensions turned into inches, CCYYMMDD date parsing,
 * rate-response weights mapped back to the input unit, and the choice between two lengths.
 */
package com.peldavan.rate.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.peldavan.rate.Dimension;
import com.peldavan.rate.Length;
import com.peldavan.rate.LengthUnit;
import com.peldavan.rate.PackageRate;
import com.peldavan.rate.Rate;
import com.peldavan.rate.RateResponse;
import com.peldavan.rate.Weight;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

class ConversionsTest {

	@Test
	void roundedConversionsKeepTheInputWeightWhenClose() {
		// The converted 22 lbs is far from the input 30, so the converted value wins; next to 22.5
		// it counts as close, so 22.5 is kept.
		assertEquals(new Weight(22, "LBS"), Conversions.kgToLbsWeightRound(10, 30));
		assertEquals(new Weight(22.5, "LBS"), Conversions.kgToLbsWeightRound(10, 22.5));
		// Here 2.5 kg comes back as 6 lbs, a whole number of pounds.
		assertEquals(new Weight(6, "LBS"), Conversions.kgToLbsWeightRound(2.5, 10));
		assertEquals(new Weight(9.9, "KGS"), Conversions.lbsToKgWeightRound(22, 20));
		assertEquals(new Weight(9.7, "KGS"), Conversions.lbsToKgWeightRound(22, 9.7));
		// The plain converters also return whole numbers: 10 lbs gives 5 kg, and 10 kg gives 22
		// lbs.
		assertEquals(5, Conversions.lbsToKg(10));
		assertEquals(22, Conversions.kgToLbs(10));
	}

	@Test
	void toInRoundsCentimetresUp() {
		Dimension cm = new Dimension();
		cm.setUnitOfMeasure("CM");
		cm.setLength(10);
		cm.setWidth(20);
		cm.setHeight(30);
		// Each side rounds up to the next whole inch, so 10, 20 and 30 cm become 4, 8 and 12 in.
		Dimension in = Conversions.toIn(cm);
		assertEquals("IN", in.getUnitOfMeasure());
		assertEquals(4, in.getLength());
		assertEquals(8, in.getWidth());
		assertEquals(12, in.getHeight());
		// A dimension already in inches comes back as the same object.
		assertSame(in, Conversions.toIn(in));
	}

	@Test
	void ccyymmddToCalendar() {
		Calendar calendar = Conversions.CCYYMMDDtoCalendar("20261210");
		assertEquals(2026, calendar.get(Calendar.YEAR));
		assertEquals(Calendar.DECEMBER, calendar.get(Calendar.MONTH));
		assertEquals(10, calendar.get(Calendar.DAY_OF_MONTH));
		// A date string of zeros yields null instead of a Calendar.
		assertNull(Conversions.CCYYMMDDtoCalendar("00000000"));
	}

	@Test
	void responseWeightsComeBackInTheInputUnit() {
		PackageRate packageRate = new PackageRate();
		packageRate.setBillingWeight(new Weight(13, "LBS"));
		packageRate.setDimWeight(new Weight(30, "LBS"));
		Rate rate = new Rate("PAYOR LIST", new PackageRate[] { packageRate }, null);
		rate.setTotalBillingWeight(new Weight(13, "LBS"));
		RateResponse response = new RateResponse();
		response.setRateList(new Rate[] { rate });

		// Billing weights that match the rated weight come back as the exact 5.67 KGS the caller
		// gave, while the 30 lbs dim weight converts to 13.5 KGS.
		Conversions.convertRateResponseWeightsToInputUOM(response, new Weight(5.67, "KGS"));

		assertEquals(new Weight(5.67, "KGS"), packageRate.getBillingWeight());
		assertEquals(new Weight(13.5, "KGS"), packageRate.getDimWeight());
		assertEquals(new Weight(5.67, "KGS"), rate.getTotalBillingWeight());
	}

	@Test
	void pickAndConvertLengthPrefersAValidAccountLength() {
		// A non-negative first length is used as it is; when the first length is -1, the second is
		// taken and converted, so 10 IN becomes 25.4 CM.
		assertEquals(2, Conversions.pickAndConvertLength(Length.of(2, LengthUnit.IN), Length.of(10, LengthUnit.IN), LengthUnit.IN).getLength());
		assertEquals(25.4, Conversions.pickAndConvertLength(Length.of(-1, LengthUnit.IN), Length.of(10, LengthUnit.IN), LengthUnit.CM).getLength(), 1e-9);
		// With both lengths null, the result still has a length, of -1.
		assertEquals(-1, Conversions.pickAndConvertLength(null, null, LengthUnit.CM).getLength());
	}
}
