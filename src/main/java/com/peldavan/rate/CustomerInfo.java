package com.peldavan.rate;

import java.io.Serializable;

/**
 * A customer account: its account and meter numbers, origin and discount.
 */
public class CustomerInfo implements Serializable {

	private String accountNumber;  // account number
	private String meterNumber;    // meter number
	private Location origin;       // the account's origin
	private double discountPercent; // discount on the account rate

	private static final long serialVersionUID = 1L;

	public String getAccountNumber() {
		return accountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	public String getMeterNumber() {
		return meterNumber;
	}
	public void setMeterNumber(String meterNumber) {
		this.meterNumber = meterNumber;
	}
	public Location getOrigin() {
		return origin;
	}
	public void setOrigin(Location origin) {
		this.origin = origin;
	}
	public double getDiscountPercent() {
		return discountPercent;
	}
	public void setDiscountPercent(double discountPercent) {
		this.discountPercent = discountPercent;
	}
}
