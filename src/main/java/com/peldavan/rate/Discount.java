/*
 * Holds one discount on a package rate as a code, text and amount. RateBean.ratePackage builds one
 * per package when the billed account has a discount percent, and PackageRate's copy constructor
 * copies each element through the copy constructor here.
 */
package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;

/**
 * A discount of a rate: its code, description and amount.
 */
public class Discount implements Serializable {

	private String code;        // discount type code
	private String description; // description
	private double amount;      // amount

	private static final long serialVersionUID = 1L;

	public Discount() {
		super();
	}

	public Discount(String code, String description, double amount) {
		super();
		this.code = code;
		this.description = description;
		this.amount = amount;
	}

	/**
	 * Copies the three fields, so d must not be null: reading d.code on null throws
	 * NullPointerException.
	 */
	public Discount(Discount d) {
		this(d.code, d.description, d.amount);
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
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
		return ObjectPrinter.convertDiscountToString(this, Discount.class.getName(), 0);
	}
}
