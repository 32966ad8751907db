/*
 * Holds one surcharge on a package rate. RateBean.surcharges builds these from the SURCHARGE
 * records whose special service the package lists, and adds a fuel surcharge when the data has a
 * positive fuel percent.
 */
package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;

/**
 * A surcharge of a rate: its code (RateDefs.SUR_*), description and amount.
 */
public class Surcharge implements Serializable {

	private int code;           // RateDefs.SUR_* code
	private String description; // description
	private double amount;      // amount

	private static final long serialVersionUID = 1L;

	public Surcharge() {
		super();
	}

	public Surcharge(int code, String description, double amount) {
		super();
		this.code = code;
		this.description = description;
		this.amount = amount;
	}

	/**
	 * Copies the three fields, so s must not be null: reading s.code on null throws
	 * NullPointerException, which affects each array element in PackageRate's copy constructor.
	 */
	public Surcharge(Surcharge s) {
		this(s.code, s.description, s.amount);
	}

	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String toString(){
		return ObjectPrinter.convertSurchargeToString(this, Surcharge.class.getName(), 0);
	}
}
