/*
 * Holds the result of rating one package: its weights in pounds, charges, and surcharge and
 * discount arrays. RateBean.ratePackage fills it with the billing weight as the larger of actual
 * and dim weight, net freight as base charge less discount, and net charge as net freight plus the
 * surcharge amounts. The copy constructor builds new nested weights, surcharges and discounts, so
 * changing the copy leaves the original alone.
 */
package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;

/**
 * The rate of one package: its weights, charges, surcharges and discounts.
 */
public class PackageRate implements Serializable {

	private Weight billingWeight;        // billing weight
	private Weight dimWeight;            // dim weight
	private Weight overSizeWeight;       // oversize weight
	private double baseCharge;           // base charge
	private double minimumCharge;        // minimum charge
	/**
	 * ratePackage sets this to netFreight plus every surcharge amount; e.g. net freight 1000 with
	 * surcharges of 150 and 50 gives 1200.
	 */
	private double netCharge;            // net freight plus surcharges
	/**
	 * Example: a base charge of 1000 at a 10 percent discount gives a rounded discount of 100 and
	 * net freight of 900.
	 */
	private double netFreight;           // base charge less discounts
	private double rebate;               // rebate
	private double totalFreightDiscount; // sum of the discounts
	private Surcharge[] surcharges;      // surcharges
	private Discount[] discounts;        // discounts

	private static final long serialVersionUID = 1L;

	public PackageRate() {
		super();
	}

	/**
	 * Deep copy constructor.
	 *
	 * @param p The PackageRate object.
	 */
	public PackageRate(PackageRate p) {
		// p must not be null, since every field of it is read.
		super();
		// Each weight is copied through Weight's copy constructor only when it is present, so a
		// null weight stays null and does not fail.
		this.billingWeight = p.billingWeight == null ? null : new Weight(p.billingWeight);
		this.dimWeight = p.dimWeight == null ? null : new Weight(p.dimWeight);
		this.overSizeWeight = p.overSizeWeight == null ? null : new Weight(p.overSizeWeight);
		this.baseCharge = p.baseCharge;
		this.minimumCharge = p.minimumCharge;
		this.netCharge = p.netCharge;
		this.netFreight = p.netFreight;
		this.rebate = p.rebate;
		this.totalFreightDiscount = p.totalFreightDiscount;
		// A null array stays null; otherwise each element is copied, and a null element throws
		// NullPointerException inside the Surcharge copy constructor, which reads its argument's
		// fields.
		if (p.surcharges != null) {
			this.surcharges = new Surcharge[p.surcharges.length];
			for (int i = 0; i < p.surcharges.length; i++) {
				this.surcharges[i] = new Surcharge(p.surcharges[i]);
			}
		}
		// Discounts follow the same rule and are copied through Discount's copy constructor.
		if (p.discounts != null) {
			this.discounts = new Discount[p.discounts.length];
			for (int i = 0; i < p.discounts.length; i++) {
				this.discounts[i] = new Discount(p.discounts[i]);
			}
		}
	}

	public Weight getBillingWeight() {
		return billingWeight;
	}
	public void setBillingWeight(Weight billingWeight) {
		this.billingWeight = billingWeight;
	}
	public Weight getDimWeight() {
		return dimWeight;
	}
	public void setDimWeight(Weight dimWeight) {
		this.dimWeight = dimWeight;
	}
	public Weight getOverSizeWeight() {
		return overSizeWeight;
	}
	public void setOverSizeWeight(Weight overSizeWeight) {
		this.overSizeWeight = overSizeWeight;
	}
	public double getBaseCharge() {
		return baseCharge;
	}
	public void setBaseCharge(double baseCharge) {
		this.baseCharge = baseCharge;
	}
	public double getMinimumCharge() {
		return minimumCharge;
	}
	public void setMinimumCharge(double minimumCharge) {
		this.minimumCharge = minimumCharge;
	}
	public double getNetCharge() {
		return netCharge;
	}
	public void setNetCharge(double netCharge) {
		this.netCharge = netCharge;
	}
	public double getNetFreight() {
		return netFreight;
	}
	public void setNetFreight(double netFreight) {
		this.netFreight = netFreight;
	}
	public double getRebate() {
		return rebate;
	}
	public void setRebate(double rebate) {
		this.rebate = rebate;
	}
	public double getTotalFreightDiscount() {
		return totalFreightDiscount;
	}
	public void setTotalFreightDiscount(double totalFreightDiscount) {
		this.totalFreightDiscount = totalFreightDiscount;
	}
	public Surcharge[] getSurcharges() {
		return surcharges;
	}
	public void setSurcharges(Surcharge[] surcharges) {
		this.surcharges = surcharges;
	}
	public Discount[] getDiscounts() {
		return discounts;
	}
	public void setDiscounts(Discount[] discounts) {
		this.discounts = discounts;
	}

	public String toString(){
		return ObjectPrinter.convertPackageRateToString(this, PackageRate.class.getName(), 0);
	}
}
