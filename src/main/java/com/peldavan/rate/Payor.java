/*
 * Holds the account billed for a shipment. When this number is non-blank, RateBean.accountDiscount
 * looks it up in the ACCOUNT records in place of the shipper's account number.
 */
package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;

/**
 * The party that pays for a shipment.
 */
public class Payor implements Serializable {

	private String accountNumber; // the account billed

	private static final long serialVersionUID = 1L;

	public String getAccountNumber() {
		return accountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String toString(){
		return ObjectPrinter.convertPayorToString(this, Payor.class.getName(), 0);
	}
}
