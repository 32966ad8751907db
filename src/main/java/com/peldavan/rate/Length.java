package com.peldavan.rate;

import java.io.Serializable;

/**
 * A length in inches or centimetres, 2.54 cm to the inch.
 */
public class Length implements Serializable {

	private static final double CM_PER_INCH = 2.54;

	private double length;  // amount
	private LengthUnit unit; // unit of the amount

	private static final long serialVersionUID = 1L;

	private Length(double length, LengthUnit unit) {
		super();
		this.length = length;
		this.unit = unit;
	}

	/**
	 * Creates a length.
	 *
	 * @param length the amount
	 * @param unit the unit of the amount
	 * @return the length
	 */
	public static Length of(double length, LengthUnit unit) {
		return new Length(length, unit);
	}

	public double getLength() {
		return length;
	}

	/**
	 * Returns this length converted to the given unit.
	 *
	 * @param toUnit the unit wanted
	 * @return the converted length
	 */
	public Length to(LengthUnit toUnit) {
		if (unit == toUnit) {
			return this;
		}
		return new Length(toUnit == LengthUnit.CM ? length * CM_PER_INCH : length / CM_PER_INCH, toUnit);
	}
}
