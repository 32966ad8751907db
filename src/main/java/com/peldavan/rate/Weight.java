package com.peldavan.rate;

import com.peldavan.rate.util.Conversions;
import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;
import java.util.Objects;

/**
 * This class is used to hold weight data.  The data consists of a weight
 * and weight unit of measure (LBS, KGS).
 * <br><br>
 * The object may be set at instantiation or later using setter methods.
 * Setter methods exist for the two contained variables (i.e. <code>amount</code>
 * and <code>unitOfMeasure</code>.
 * <br><br>
 * Conversion methods are available for converting between LBS and KGS.
 *
 * @see Dimension
 */
public class Weight implements Serializable {

	private String unitOfMeasure;  // lbs or kgs
	private double amount;         // weight amount

//======================================================================================================================
// CONSTRUCTORS
//======================================================================================================================

	/**
	 * Weight constructor. Used to create a Weight object.
	 * <br><br>
	 * A unit of measure starting with 'l' or 'k' (any case) is normalized to
	 * "LBS" or "KGS"; a null or empty unit of measure defaults to "LBS".
	 * Any other value is kept as given.
	 *
	 * @param newAmount   Weight Amount - double
	 * @param uom         Weight Unit Of Measure - String (lbs, lb, l..kgs, kg, k..)
	 */
	public Weight(double newAmount, String uom) {
		// For example, "kilograms" becomes "KGS", "Lb" becomes "LBS" and "oz" is kept as "oz". The
		// null and empty checks must run first, because charAt(0) throws on an empty string.
		super();
		this.amount = newAmount;

		if (uom == null) {
			uom = "LBS";
		}else if (uom.equals("")) {
			uom = "LBS";
		}

		this.unitOfMeasure = uom;

		// Only the first character decides the unit, so any word starting with 'l' or 'k' counts.
		if (uom.toLowerCase().charAt(0) == 'l') {
			this.unitOfMeasure = "LBS";
		}else if (uom.toLowerCase().charAt(0) == 'k') {
			this.unitOfMeasure = "KGS";
		}
	}

	/**
	 * This copy constructor returns a new object with the same
	 * amount and unit of measure as the original. A null original
	 * yields 0.0 LBS.
	 *
	 * @param w The Weight object.
	 */
	public Weight(Weight w) {
		super();

		// A null source gives the same state as the no-argument constructor.
		if (w == null) {
			this.unitOfMeasure = "LBS";
			this.amount = 0.0d;
		}else {
			this.unitOfMeasure = w.unitOfMeasure;
			this.amount = w.amount;
		}
	}

//======================================================================================================================
// CONVENIENCE METHODS
//======================================================================================================================

	private static final long serialVersionUID = 1L;

	/** Express service type ('e') for the <code>toKG</code> and <code>toLB</code> methods. */
	public static final char SVC_EXPRESS = 'e';
	/** Ground service type ('g') for the <code>toKG</code> and <code>toLB</code> methods. */
	public static final char SVC_GROUND  = 'g';

	/**
	 * Test for equality.
	 *
	 * @param o The Weight object.
	 * @return The boolean to indicate whether this Weight object equals input Weight o.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof Weight)) {
			return false;
		}
		Weight w = (Weight)o;

		// Every constructor sets a non-null unit and setUnitOfMeasure ignores null, so the unit is
		// used here without a null check. Units compare case-sensitively, so a kept value such as
		// "oz" only equals "oz".
		if (!this.unitOfMeasure.equals(w.unitOfMeasure)) {
			return false;
		}
		else if (this.amount != w.amount) {
			return false;
		}

		return true;
	}

	/**
	 * Hash code consistent with <code>equals</code>.
	 *
	 * @return The hash of the unit of measure and the amount.
	 */
	public int hashCode() {
		return Objects.hash(this.unitOfMeasure, this.amount);
	}

//======================================================================================================================
// GETTERS/SETTERS
//======================================================================================================================

	/**
	 * Returns <code>amount</code>. <br><br>
	 * @return double   The <code>amount</code> of weight.
	 */
	public double getAmount() {
		return this.amount;
	}
	/**
	 * Used to set <code>amount</code>. <br><br>
	 * @param  amount  The <code>amount</code> of weight.
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}
	/**
	 * Used to set <code>unitOfMeasure</code>. Values starting with 'l' or 'k' set "LBS" or "KGS";
	 * other values are ignored. <br><br>
	 * @param  unitOfMeasure   The <code>unitOfMeasure</code> for the weight.
	 */
	public void setUnitOfMeasure(String unitOfMeasure){
		// Null or empty input leaves the current unit unchanged. So does any value not starting
		// with 'l' or 'k', which means this setter can only produce "LBS" or "KGS", while the
		// constructor keeps other values.
		if (unitOfMeasure == null) {
			return;
		}else if (unitOfMeasure.equals("")) {
			return;
		}

		if (unitOfMeasure.toLowerCase().charAt(0) == 'l') {
			this.unitOfMeasure = "LBS";
		}else if (unitOfMeasure.toLowerCase().charAt(0) == 'k') {
			this.unitOfMeasure = "KGS";
		}
	}
	/**
	 * Returns <code>unitOfMeasure</code>. <br><br>
	 * @return String   The <code>unitOfMeasure</code> for the weight. Values may be "LBS", "KGS"
	 */
	public String getUnitOfMeasure(){
		return this.unitOfMeasure;
	}

	public Weight() {
		super();
		this.unitOfMeasure = "LBS";
		this.amount = 0.0d;
	}

//======================================================================================================================
// CONVERSION METHODS
//======================================================================================================================

	/**
	 * Returns a weight object converted to lbs.
	 *
	 * @param serviceType is the service type.
	 * @return w is the converted weight object.
	 */
	public Weight toLB(char serviceType) {
		// Express and ground convert the same way. Any other service type returns an unconverted
		// copy in the current unit, so the result is not always in LBS.
		Weight w = null;

		switch (serviceType) {
			case Weight.SVC_EXPRESS :
				w = Conversions.toLbs(this);
				break;
			case Weight.SVC_GROUND :
				w = Conversions.toLbs(this);
				break;
			default :
				w = new Weight(this.amount, this.unitOfMeasure);
				break;
		}

		return w;
	}

	/**
	 * Returns a weight object converted to kgs.
	 *
	 * @param serviceType is the service type.
	 * @return w is the converted weight object.
	 */
	public Weight toKG(char serviceType) {
		// Any service type other than express or ground returns an unconverted copy, so the result
		// is not always in KGS.
		Weight w = null;

		switch (serviceType) {
			case Weight.SVC_EXPRESS :
				w = Conversions.toKgs(this);
				break;
			case Weight.SVC_GROUND:
				w = Conversions.toKgs(this);
				break;
			default :
				w = new Weight(this.amount, this.unitOfMeasure);
		}

		return w;
	}

//======================================================================================================================
//OTHER
//======================================================================================================================

	public String toString(){
		return ObjectPrinter.convertWeightToString(this, Weight.class.getName(), 0);
	}

	/**
	 * Determines if the weight is stored in LBS.
	 *
	 * @return true if is LBS, otherwise false.
	 */
	public boolean isLBS() {

		// A unit the constructor kept as given, such as "oz", is neither LBS nor KGS.
		if (this.unitOfMeasure.equals("LBS")) {
			return true;
		}

		return false;
	}

	/**
	 * Determines if the weight is stored in KGS.
	 *
	 * @return true if is KGS, otherwise false.
	 */
	public boolean isKGS() {

		if (this.unitOfMeasure.equals("KGS")) {
			return true;
		}

		return false;
	}
}
