/*
 * Carries the inputs to RateServerBean.getDeliveryOptions: a base rate request and the option
 * types to rate, each of which is rated on a clone of that request. REROUTE needs rerouteAddress
 * and RESCHEDULE needs an eight-digit rescheduleDate; without them the bean throws 682 or 844.
 */
package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;

/**
 * A request for the rates of delivery options (REROUTE, RESCHEDULE) of a shipment.
 */
public class RateDeliveryOptionsRequest implements Serializable {

	private RateRequest rateRequest;      // the shipment
	/**
	 * A null or empty array makes getDeliveryOptions throw 673. Any name other than these two
	 * throws 676, because matching is exact and case-sensitive.
	 */
	private String[] deliveryOptionTypes; // REROUTE, RESCHEDULE
	private Location rerouteAddress;      // new destination for REROUTE
	private String rescheduleDate;        // CCYYMMDD for RESCHEDULE

	private static final long serialVersionUID = 1L;

	public RateRequest getRateRequest() {
		return rateRequest;
	}
	public void setRateRequest(RateRequest rateRequest) {
		this.rateRequest = rateRequest;
	}
	public String[] getDeliveryOptionTypes() {
		return deliveryOptionTypes;
	}
	public void setDeliveryOptionTypes(String[] deliveryOptionTypes) {
		this.deliveryOptionTypes = deliveryOptionTypes;
	}
	public Location getRerouteAddress() {
		return rerouteAddress;
	}
	public void setRerouteAddress(Location rerouteAddress) {
		this.rerouteAddress = rerouteAddress;
	}
	public String getRescheduleDate() {
		return rescheduleDate;
	}
	public void setRescheduleDate(String rescheduleDate) {
		this.rescheduleDate = rescheduleDate;
	}

	public String toString(){
		return ObjectPrinter.convertRateDeliveryOptionsRequestToString(this, RateDeliveryOptionsRequest.class.getName(), 0);
	}
}
