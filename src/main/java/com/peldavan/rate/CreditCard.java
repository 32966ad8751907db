package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;

/**
 * A credit card used to pay for a shipment.
 */
public class CreditCard implements Serializable {

	private static final long serialVersionUID = 1L;

	public String toString(){
		return ObjectPrinter.convertCreditCardToString(this, CreditCard.class.getName(), 0);
	}
}
