package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;

/**
 * The rates of delivery options: a RateResponse for each type, in the same order.
 */
public class RateDeliveryOptionsReply implements Serializable {

	private String[] deliveryOptionTypes;   // the types rated
	private RateResponse[] rateResponses;   // a response for each type

	private static final long serialVersionUID = 1L;

	public String[] getDeliveryOptionTypes() {
		return deliveryOptionTypes;
	}
	public void setDeliveryOptionTypes(String[] deliveryOptionTypes) {
		this.deliveryOptionTypes = deliveryOptionTypes;
	}
	public RateResponse[] getRateResponses() {
		return rateResponses;
	}
	public void setRateResponses(RateResponse[] rateResponses) {
		this.rateResponses = rateResponses;
	}

	public String toString(){
		return ObjectPrinter.convertRateDeliveryOptionsReplyToString(this, RateDeliveryOptionsReply.class.getName(), 0);
	}
}
