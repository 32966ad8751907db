/*
 * Holds one package's measurements and options for a rate request: dimension, weight, special
 * service codes, declared and alternate declared values, COD amount, type, id, package count and
 * an oversize string. Apart from plain accessors, the copy constructor builds fresh Dimension and
 * Weight objects but shares the special services array, and toString hands its formatting to
 * ObjectPrinter.
 */
package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;

/**
 * UserPackage represents package information in a RateRequest.
 */
public class UserPackage implements Serializable {

	private Dimension  dimension; // dimension
	private Weight     weight; // weight
	private String[]   specialServices; // special service
	private double     declaredValue; // declared value
	private String     type; // type
	private String     id; // package item identifier
	/**
	 * This count and the double amounts below are primitives, so a field that is never set reads
	 * as 0 and cannot be told apart from an explicit zero.
	 */
	private int        packageCount; // package count

	/**
	 * Kept as a String, not a flag; no value is checked or normalized here.
	 */
	private String     overSize;
	private double     codAmount;
	private double     alternateDeclaredValue;

//======================================================================================================================
// CONSTRUCTORS
//======================================================================================================================

	public UserPackage() {
		super();
	}

	/**
	 * Stores the given Weight and Dimension references without copying them, so later changes to
	 * those objects show through this package; every other field keeps its default of null or 0.
	 */
	public UserPackage(Weight newWeight, Dimension newDim) {
		super();
		weight = newWeight;
		dimension = newDim;
	}

	/**
	 * A null argument throws NullPointerException on the first field read. Weight's copy
	 * constructor turns a null weight into 0.0 LBS, so copying a package that has no weight gives
	 * a copy that does have one.
	 */
	public UserPackage(UserPackage up) {
		super();
		this.dimension = new Dimension(up.dimension);
		this.weight = new Weight(up.weight);
		// Only the array reference is copied: changing an element through either package changes
		// it for both, while calling setSpecialServices on one leaves the other's array in place.
		this.specialServices = up.specialServices;
		this.declaredValue = up.declaredValue;
		this.type = up.type;
		this.id = up.id;
		this.packageCount = up.packageCount;
		this.overSize = up.overSize;
		this.codAmount = up.codAmount;
		this.alternateDeclaredValue = up.alternateDeclaredValue;
	}

//======================================================================================================================
// CONVENIENCE METHODS
//======================================================================================================================

	private static final long serialVersionUID = 1L;

//======================================================================================================================
// GETTERS/SETTERS
//======================================================================================================================

	public Dimension getDimension() {
		return dimension;
	}
	public void setDimension(Dimension _dimension) {
		this.dimension = _dimension;
	}
	public void setWeight(Weight _weight) {
		this.weight = _weight;
	}
	public Weight getWeight() {
		return weight;
	}
	public void setSpecialServices(String[] input) {
		this.specialServices = input;
	}
	public String[] getSpecialServices() {
		return specialServices;
	}
	public void setDeclaredValue(double dv) {
		this.declaredValue = dv;
	}
	public double getDeclaredValue() {
		return this.declaredValue;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setPackageCount(int packageCount) {
		this.packageCount = packageCount;
	}
	public int getPackageCount() {
		return this.packageCount;
	}
	public String getOverSize() {
		return overSize;
	}
	public void setOverSize(String _overSize) {
		this.overSize = _overSize;
	}
	public double getCodAmount() {
		return codAmount;
	}

	public void setCodAmount(double value) {
		codAmount = value;
	}

	public double getAlternateDeclaredValue() {
		return alternateDeclaredValue;
	}

	public void setAlternateDeclaredValue(double alternateDeclaredValue) {
		this.alternateDeclaredValue = alternateDeclaredValue;
	}

//======================================================================================================================
// OTHER
//======================================================================================================================

	public String toString(){
		// Formatting is delegated to ObjectPrinter, passing this class's name and a starting
		// argument of 0.
		return ObjectPrinter.convertUserPackageToString(this, UserPackage.class.getName(), 0);
	}
}
