package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;

/**
 * This class is used to hold the dimensions of a package: length, width,
 * height and their unit of measure (IN, CM).
 *
 * @see Weight
 */
public class Dimension implements Serializable {

	private int length;            // length
	private int width;             // width
	private int height;            // height
	private String unitOfMeasure;  // IN or CM

//======================================================================================================================
// CONSTRUCTORS
//======================================================================================================================

	/**
	 * Creates a 0 x 0 x 0 IN dimension.
	 */
	public Dimension() {
		super();
		this.unitOfMeasure = RateDefs.IN;
	}

	/**
	 * This copy constructor returns a new object with the same sides and
	 * unit of measure as the original. A null original yields 0 x 0 x 0 IN.
	 *
	 * @param d The Dimension object.
	 */
	public Dimension(Dimension d) {
		this();

		if (d != null) {
			this.length = d.length;
			this.width = d.width;
			this.height = d.height;
			this.unitOfMeasure = d.unitOfMeasure;
		}
	}

//======================================================================================================================
// CONVENIENCE METHODS
//======================================================================================================================

	private static final long serialVersionUID = 1L;

//======================================================================================================================
// GETTERS/SETTERS
//======================================================================================================================

	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}
	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

//======================================================================================================================
// OTHER
//======================================================================================================================

	public String toString(){
		return ObjectPrinter.convertDimensionToString(this, Dimension.class.getName(), 0);
	}
}
