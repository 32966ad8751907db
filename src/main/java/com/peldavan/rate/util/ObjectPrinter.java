package com.peldavan.rate.util;

import com.peldavan.rate.CreditCard;
import com.peldavan.rate.Dimension;
import com.peldavan.rate.Discount;
import com.peldavan.rate.Location;
import com.peldavan.rate.PackageRate;
import com.peldavan.rate.Payor;
import com.peldavan.rate.Rate;
import com.peldavan.rate.RateDeliveryOptionsReply;
import com.peldavan.rate.RateDeliveryOptionsRequest;
import com.peldavan.rate.RateRequest;
import com.peldavan.rate.RateResponse;
import com.peldavan.rate.RatingException;
import com.peldavan.rate.ShipmentVariationOptionDetail;
import com.peldavan.rate.Surcharge;
import com.peldavan.rate.UserPackage;
import com.peldavan.rate.Weight;

import org.json.JSONObject;

/**
 * This class provides the code necessary to output JSON during logging or
 * tracing.
 */
public class ObjectPrinter {

	/**
	 * Converts a RateRequest to its JSON representation using
	 * org.json.JSONObject.
	 * 
	 * @param o
	 *            the object representing a rateRequest.
	 * @return the JSON string, indented by the given level.
	 */
	public static String convertRateRequestToString(RateRequest o, String fieldName, int level) {
		// JSONObject(Object) reads the object's public getters by reflection, so every
		// getter-exposed value appears in the output. level is the indent per nesting level, and 0
		// yields a single line.
		return new JSONObject(o).toString(level);
	}

	/**
	 * Converts a RateResponse to its JSON representation using
	 * org.json.JSONObject.
	 * 
	 * @param o
	 *            the object representing a rateResponse.
	 * @return the JSON string, indented by the given level.
	 */
	public static String convertRateResponseToString(RateResponse o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	/**
	 * Converts a RatingException to its JSON representation using
	 * org.json.JSONObject.
	 * 
	 * @param o
	 *            the object representing a ratingException.
	 * @return the JSON string, indented by the given level.
	 */
	public static String convertRatingExceptionToString(RatingException o, String fieldName, int level) {
		// The same getter reflection applies to exceptions, so the output carries whatever values
		// the exception's getters return.
		return new JSONObject(o).toString(level);
	}

	/**
	 * The remaining methods repeat the same conversion. Only the parameter type differs, which
	 * ties each method to one class.
	 */
	public static String convertRateDeliveryOptionsRequestToString(RateDeliveryOptionsRequest o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	public static String convertRateDeliveryOptionsReplyToString(RateDeliveryOptionsReply o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	/**
	 * Every getter-exposed field of the card is written, so the result holds whatever card data
	 * the object carries.
	 */
	public static String convertCreditCardToString(CreditCard o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	public static String convertDimensionToString(Dimension o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	public static String convertDiscountToString(Discount o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	public static String convertLocationToString(Location o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	public static String convertPackageRateToString(PackageRate o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	public static String convertPayorToString(Payor o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	public static String convertRateToString(Rate o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	public static String convertSurchargeToString(Surcharge o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	public static String convertUserPackageToString(UserPackage o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}

	public static String convertWeightToString(Weight o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}
	
	public static String convertShipmentVariationOptionDetailToString(ShipmentVariationOptionDetail o, String fieldName, int level) {
		return new JSONObject(o).toString(level);
	}
}
