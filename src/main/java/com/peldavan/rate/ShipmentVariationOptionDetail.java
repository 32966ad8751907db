package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;

/**
 * Identifier and values of a shipment variation option.
 */
public class ShipmentVariationOptionDetail implements Serializable {

	private String id; // variation option detail identifier
	private String[] values; // values

//======================================================================================================================
// CONSTRUCTORS
//======================================================================================================================

	public ShipmentVariationOptionDetail() {
		super();
	}

	/**
	 * Stores the given array itself, not a copy, so later changes to that array show through
	 * getValues.
	 */
	public ShipmentVariationOptionDetail(String options_id, String[] options_values) {
		super();
		this.setId(options_id);
		this.setValues(options_values);
	}

	/**
	 * The values go into a new array, so replacing an element in one object does not affect the
	 * other. The strings themselves are shared. A null values array stays null, and a null source
	 * throws NullPointerException.
	 */
	public ShipmentVariationOptionDetail(ShipmentVariationOptionDetail toBeCopied) {
		this.setId(toBeCopied.getId());

		if (toBeCopied.getValues() != null) {
			String[] values = new String[toBeCopied.getValues().length];

			if (toBeCopied.getValues().length > 0) {
				System.arraycopy(toBeCopied.getValues(), 0, values, 0, toBeCopied.getValues().length);
			}

			this.setValues(values);
		}
	}

//======================================================================================================================
// CONVENIENCE METHODS
//======================================================================================================================

	private static final long serialVersionUID = 1L;

//======================================================================================================================
// GETTERS/SETTERS
//======================================================================================================================

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String[] getValues() {
		return values;
	}
	public void setValues(String[] values) {
		this.values = values;
	}

//======================================================================================================================
// OTHER
//======================================================================================================================

	public String toString(){
		return ObjectPrinter.convertShipmentVariationOptionDetailToString(this, ShipmentVariationOptionDetail.class.getName(), 0);
	}

	/**
	 * Returns a boolean indicating whether the 'ShipmentVariationOptionDetail'
	 * object contains an option of a given identifier and value. The return value is true
	 * if and only if the identifier matches and one of the values matches the given
	 * value, ignoring case.
	 *
	 * @param option_id The identifier of an option.
	 * @param option_value The value of the option.
	 * @return true if the option is present; otherwise false.
	 */
	public boolean optionIsPresent(String option_id, String option_value) {

		// The identifier must match exactly, case included, but the value is compared ignoring
		// case. With id "SIG" and values {"Yes"}, ("SIG", "YES") is true and ("sig", "Yes") is
		// false. A null argument or a null values array gives false.
		if (option_id != null && option_value != null && option_id.equals(this.id)) {
			for (int i = 0; this.values != null && i < this.values.length; i++) {
				if (option_value.equalsIgnoreCase(this.values[i])) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Iterates through the given options checking if the client requested a given option.
	 *
	 * @param requestedShipmentVariationOptions the options to search.
	 * @param option_id is the option id.
	 * @param option_value is the option value.
	 * @return boolean set to true if option name/value is in the request
	 */
	public static boolean optionIsPresent(ShipmentVariationOptionDetail[] requestedShipmentVariationOptions, String option_id,
			String option_value) {
		// A null array and null entries are skipped rather than failing. The first element that
		// matches returns true.
		for (int i = 0; requestedShipmentVariationOptions != null && i < requestedShipmentVariationOptions.length; i++) {
			if (requestedShipmentVariationOptions[i] != null) {
				if (requestedShipmentVariationOptions[i].optionIsPresent(option_id, option_value)) {
					return true;
				}
			}
		}
		return false;
	}
}
