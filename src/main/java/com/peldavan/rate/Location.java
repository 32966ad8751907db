/*
 * Holds the country code and postal code used as an origin, destination or reroute address.
 * RateBean's zone lookup compares the trimmed country without regard to case and matches the
 * postal code by alphanumeric prefix.
 */
package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;

/**
 * A location given by its country and postal code.
 */
public class Location implements Serializable {

	private String countryCode; // country code
	private String postalCode;  // postal code

	private static final long serialVersionUID = 1L;

	public Location() {
		super();
	}

	/**
	 * Stores both values as given, with no trimming and no null check.
	 */
	public Location(String countryCode, String postalCode) {
		super();
		this.countryCode = countryCode;
		this.postalCode = postalCode;
	}

	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String toString(){
		return ObjectPrinter.convertLocationToString(this, Location.class.getName(), 0);
	}
}
