package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 *  This <code>Rate</code> class represents the results data from a rate quote.
 *  It contains a set of <code>PackageRate</code>s and <code>Surcharge</code>s and rate-totals.
 */
public class Rate implements Serializable, Cloneable {

    private java.lang.String currencyCode;
    private java.lang.String pricingCode;
    private java.lang.String rateType;
    private PackageRate[] packageRates;
    private double totalNetCharge;
    private double totalSurcharges;
    private double totalFreightDiscount;
    private Surcharge[] shipmentSurcharges;
    private Weight totalBillingWeight;
    private boolean minimumChargeApplied;
    private Weight totalDimWeight;
    private double totalNetFreight;
    private String bonusWeightIndicator;
    private Weight actualBillingWeight;
    private Surcharge[] shipmentAncillaryFeesAndTaxes;
    private double totalAncillaryFeesAndTaxes;
    private double totalNetChargeWithAncillaryFeesAndTaxes;
    
    private String rateScale;
    private String rateZone;
    private int dimDivisor;
    private boolean fixedFuelIndicator;
    private double fuelPercent;
    private long errorCode;
    private boolean importPricingApplied;
    private double currencyExchangeRate;
    private boolean oneRateApplied;

    private String dimDivisorType;

    /**
     * Kept fixed so streams written before fields are added or removed can still be read. clone
     * only ever reads bytes it has just written.
     */
    private static final long serialVersionUID = 1L;
    
    public String getDimDivisorType(){
    	return this.dimDivisorType;
    }
    
    public void setDimDivisorType( String dimDivisorType ){
    	this.dimDivisorType = dimDivisorType;
    }
    
    /**
     * Compares the currency, pricing and rate-type codes, the shipment totals, the two total
     * weights and the scalar flags. The package rates, all surcharge arrays, actualBillingWeight,
     * rateScale, rateZone, dimDivisorType and oneRateApplied play no part, so two quotes that
     * differ only there are equal.
     */
    public boolean equals(Object o)
    {
      // A null argument fails this test, so equals(null) returns false instead of throwing.
      if (!(o instanceof Rate))
        return false;
      Rate r = (Rate) o;
      if (!Objects.equals(currencyCode, r.currencyCode))
        return false;
      if (!Objects.equals(pricingCode, r.pricingCode))
        return false;
      if (!Objects.equals(rateType, r.rateType))
        return false;
      // Doubles are compared with the primitive operator, so amounts must match exactly; a total
      // computed as 0.1 + 0.2 does not equal one set to 0.3.
      if (totalNetCharge != r.totalNetCharge)
        return false;
      if (totalSurcharges != r.totalSurcharges)
        return false;
      if (totalFreightDiscount != r.totalFreightDiscount)
        return false;
      if (!Objects.equals(totalBillingWeight, r.totalBillingWeight))
        return false;
      if (minimumChargeApplied != r.minimumChargeApplied)
        return false;
      if (!Objects.equals(totalDimWeight, r.totalDimWeight))
        return false;
      if (totalNetFreight != r.totalNetFreight)
        return false;
      if (!Objects.equals(bonusWeightIndicator, r.bonusWeightIndicator))
        return false;
      if (dimDivisor != r.dimDivisor)
        return false;
      if (fixedFuelIndicator != r.fixedFuelIndicator)
        return false;
      if (fuelPercent != r.fuelPercent)
        return false;
      if (errorCode != r.errorCode)
        return false;
      if (importPricingApplied != r.importPricingApplied)
        return false;
      if (currencyExchangeRate != r.currencyExchangeRate)
        return false;
      if (totalAncillaryFeesAndTaxes != r.totalAncillaryFeesAndTaxes)
        return false;
      if (totalNetChargeWithAncillaryFeesAndTaxes != r.totalNetChargeWithAncillaryFeesAndTaxes)
        return false;
      
      return true;
    }

    /**
     * Hash code consistent with <code>equals</code>.
     *
     * @return the hash of the codes, the rate type, the total net charge and the total billing weight
     */
    public int hashCode() {
      // Uses only fields that equals also compares, so equal rates share a hash. Any field added
      // here must also be checked in equals.
      return Objects.hash(currencyCode, pricingCode, rateType, totalNetCharge, totalBillingWeight);
    }
  
    /**
     * Copy constructor; the argument must not be null. Nested arrays, their elements and the
     * weights are rebuilt rather than shared, so changing the copy's package rates or surcharges
     * leaves the source untouched.
     */
    public Rate(Rate rate)
    {
      if(null != rate.bonusWeightIndicator)
	{
          this.bonusWeightIndicator = new String( rate.bonusWeightIndicator);
        }
      if(null != rate.currencyCode)
	{
          this.currencyCode = new String(rate.currencyCode);
        }
		
      // Primitives are copied by value. dimDivisorType shares the same String reference, which is
      // harmless because strings are immutable.
      this.dimDivisor = rate.dimDivisor;
      this.dimDivisorType = rate.dimDivisorType;
      this.errorCode = rate.errorCode;
      this.fixedFuelIndicator = rate.fixedFuelIndicator;
      this.fuelPercent = rate.fuelPercent;
      this.minimumChargeApplied = rate.minimumChargeApplied;
		
      // A null array in the source stays null here, and an array of length 0 becomes a new empty
      // array.
      if(null != rate.packageRates)
	{
          this.packageRates = new PackageRate[rate.packageRates.length];
          for( int i = 0; i < rate.packageRates.length; i++ )
	    {
              // Each element goes through its own copy constructor, so the copy holds distinct
              // element objects.
              this.packageRates[i] = new PackageRate( rate.packageRates[i]);
            }
        }

      if(null != rate.pricingCode )
	{
          this.pricingCode = new String( rate.pricingCode );
        }
      if(null != rate.rateScale)
	{
          this.rateScale = new String( rate.rateScale );
        }
      if(null !=rate.rateType)
	{
          this.rateType = new String( rate.rateType );
        }
      if(null != rate.rateZone)
	{
          this.rateZone = new String( rate.rateZone );
        }
      if(null != rate.shipmentSurcharges)
	{
          shipmentSurcharges = new Surcharge[rate.shipmentSurcharges.length];
          for( int i = 0; i < rate.shipmentSurcharges.length; i++)
	    {
              shipmentSurcharges[i] = new Surcharge(rate.shipmentSurcharges[i]);
            }
        }
		
      this.totalBillingWeight = new Weight(rate.totalBillingWeight );
      this.totalDimWeight = new Weight( rate.totalDimWeight );
      this.totalFreightDiscount = rate.totalFreightDiscount;
      this.totalNetCharge = rate.totalNetCharge;
      this.totalNetFreight = rate.totalNetFreight;
      this.totalSurcharges = rate.totalSurcharges;
      this.importPricingApplied = rate.importPricingApplied;
      this.currencyExchangeRate = rate.currencyExchangeRate;
		
      if(null != rate.shipmentAncillaryFeesAndTaxes){
	shipmentAncillaryFeesAndTaxes = new Surcharge[rate.shipmentAncillaryFeesAndTaxes.length];
	for(int i=0; i<rate.shipmentAncillaryFeesAndTaxes.length; i++){
          shipmentAncillaryFeesAndTaxes[i] = new Surcharge(rate.shipmentAncillaryFeesAndTaxes[i]);
	}
      }
      this.totalAncillaryFeesAndTaxes = rate.totalAncillaryFeesAndTaxes;
      this.totalNetChargeWithAncillaryFeesAndTaxes = rate.totalNetChargeWithAncillaryFeesAndTaxes;
      // Copied only when present; a null source leaves this field null.
      if(null != rate.actualBillingWeight)
	{
          this.actualBillingWeight = new Weight(rate.actualBillingWeight);
        }
      this.oneRateApplied = rate.oneRateApplied;
    }
  
  
  
    public java.lang.String getBonusWeightIndicator() {
      return bonusWeightIndicator;
    }
	
    /**
     * Set value for bonus weight indicator
     *
     * @param bonusWeightIndicator - bonus.
     */
    public void setBonusWeightIndicator(java.lang.String bonusWeightIndicator) {
      this.bonusWeightIndicator = bonusWeightIndicator;
    }
	
    /**
     * To check the DIM Divisor value for the rate request.
     *
     * @return dimDivisor of type <code>int</code>
     */
    public int getDimDivisor() {
      return dimDivisor;
    }
    /**
     * Set value for dim divisor
     *
     * @param dimDivisor 
     */
    public void setDimDivisor(int dimDivisor) {
      this.dimDivisor = dimDivisor;
    }
    /**
     * To check the ErrorCode value for rate request.
     *
     * @return errorCode of type <code>long</code>
     */
    public long getErrorCode() {
      return errorCode;
    }
    /**
     * Set value for ErrorCode
     *
     * @param errorCode
     */
    public void setErrorCode(long errorCode) {
      this.errorCode = errorCode;
    }
    /**
     * The flag for Fixed Fuel indicator.
     * @return Boolean type value for the flag.
     */
    public boolean getFixedFuelIndicator() {
      return fixedFuelIndicator;
    }
    /**
     * Set value for Fixed Fuel indicator.
     * @param fixedFuelIndicator is defined as a boolean type.
     */
    public void setFixedFuelIndicator(boolean fixedFuelIndicator) {
      this.fixedFuelIndicator = fixedFuelIndicator;
    }
    /**
     * Get Fuel Percent for the shipment.
     * @return Variable of double type containing the fuel percent value.
     */
    public double getFuelPercent() {
      return fuelPercent;
    }
    /**
     * Set Fuel Percent for the shipment.
     * @param fuelPercent is defined as a Double type.
     */
    public void setFuelPercent(double fuelPercent) {
      this.fuelPercent = fuelPercent;
    }
    /**
     * Returns value of Rate Scale
     *
     * @return rateScale  <code>String</code>
     */
    public String getRateScale() {
      return rateScale;
    }
    /**
     * Set value for Rate Scale
     *
     * @param rateScale
     */
    public void setRateScale(String rateScale) {
      this.rateScale = rateScale;
    }
    /**
     * Returns value of Rate Zone
     *
     * @return rateZone of type <code>String</code>
     */
    public String getRateZone() {
      return rateZone;
    }
    /**
     * Set value for Rate Zone
     *
     * @param rateZone
     */
    public void setRateZone(String rateZone) {
      this.rateZone = rateZone;
    }
	
    /**
     * Constructor
     */
    public Rate() {
    }
	
    /**
     * Creates a new instance of Rate.
     *
     * @param rateType String of the rate type code (e.g. PAYOR_LIST_PACKAGE )
     * @param packageRates Array of PackageRate objects
     * @param shipmentSurcharges Array of Surcharge objects
     */
    public Rate (java.lang.String rateType, PackageRate[] packageRates, Surcharge[] shipmentSurcharges ) {
      this.rateType = rateType;
      // The arrays are stored as given, not copied, so later changes the caller makes to them show
      // up in this Rate.
      this.packageRates = packageRates;
      this.shipmentSurcharges = shipmentSurcharges;
    }
	
    public Rate (java.lang.String rateType, List packageRateList, List shipmentSurcharges  ) {
      this.rateType = rateType;
      // toArray with a typed zero-length array returns a new PackageRate[], so the list and this
      // Rate do not share storage. A null list throws, and because the list is raw, an element of
      // another type fails with ArrayStoreException.
      this.packageRates = (PackageRate[])packageRateList.toArray(new PackageRate[0]);
      this.shipmentSurcharges = (Surcharge[])shipmentSurcharges.toArray(new Surcharge[0]);
    }
	
	
    /**
     * Returns value of rateType
     *
     * @return rateType  <code>String</code>
     */
    public java.lang.String getRateType() {
      return rateType;
    }
    /**
     * Set value for rate type
     *
     * @param rateType String of the rate type code (e.g. PAYOR_LIST_PACKAGE )
     */
    public void setRateType(java.lang.String rateType) {
      this.rateType = rateType;
    }
	
    /**
     * Returns Array Of PackageRate
     *
     * @return packageRates Of Array <code>PackageRate</code>
     */
    public PackageRate[] getPackageRates() {
      // Returns the internal array itself, so writing into it changes this Rate. Use the copy
      // constructor or clone when an independent array is needed.
      return packageRates;
    }
    /**
     * Set value Of array of PackageRate objects
     *
     * @param packageRates 
     */
    public void setPackageRates(PackageRate[] packageRates) {
      this.packageRates = packageRates;
    }
	
    /**
     * Returns the shipment-level surcharges.
     * @return shipmentSurcharges Array Of <code>Surcharge</code>
     */
    public Surcharge[] getShipmentSurcharges() {
      return shipmentSurcharges;
    }
    /**
     * Set the shipment-level surcharges.
     *
     * @param shipmentSurcharges
     */
    public void setShipmentSurcharges(Surcharge[] shipmentSurcharges) {
      this.shipmentSurcharges = shipmentSurcharges;
    }
	
    /**
     * Returns value Of shipment level total BillingWeight.
     *
     * @return totalBillingWeight <code>Weight</code>
     */
    public Weight getTotalBillingWeight() {
      return totalBillingWeight;
    }
    /**
     * Set the shipment level total BillingWeight.
     *
     * @param totalBillingWeight 
     */
    public void setTotalBillingWeight(Weight totalBillingWeight) {
      this.totalBillingWeight = totalBillingWeight;
    }
	
    /**
     * Get the Minimum Charge for the shipment.
     *
     * @return Returns True or False
     */
    public boolean getMinimumChargeApplied() {
      return minimumChargeApplied;
    }
    /**
     * Set the Minimum Charge that should be applied for the shipment.
     *
     * @param minimumChargeApplied 
     */
    public void setMinimumChargeApplied(boolean minimumChargeApplied) {
      this.minimumChargeApplied = minimumChargeApplied;
    }
	
    /**
     * Get the total DIM Weight.
     *
     * @return totalDimWeight 
     */
    public Weight getTotalDimWeight() {
      return totalDimWeight;
    }
    /**
     * Set total DIM Weight for a shipment.
     *
     * @param totalDimWeight 
     */
    public void setTotalDimWeight(Weight totalDimWeight) {
      this.totalDimWeight = totalDimWeight;
    }
	
    /**
     * Get shipment-level freight discount.
     *
     * @return totalFreightDiscount of type <code>double</code>
     */
	
    public double getTotalFreightDiscount() {
      return totalFreightDiscount;
    }
	
    /**
     * Get shipment-level net total charge.
     *
     * @return totalNetCharge of type <code>double</code>
     */
    public double getTotalNetCharge() {
      return totalNetCharge;
    }
	
    /**
     * Get shipment-level net freight.
     *
     * @return totalNetFreight of type <code>double</code>
     */
    public double getTotalNetFreight() {
      return totalNetFreight;
    }
    /**
     * Get shiment-level total surcharges.
     *
     * @return totalSurcharges of type <code>double</code>
     */
    public double getTotalSurcharges() {
      return totalSurcharges;
    }
	
    /**
     * Set shipment-level total Freight Discount.
     *
     * @param totalFreightDiscount 
     */
    public void setTotalFreightDiscount(double totalFreightDiscount) {
      this.totalFreightDiscount = totalFreightDiscount;
    }
    /**
     * Set shipment-level total Net Charge.
     *
     * @param totalNetCharge 
     */
    public void setTotalNetCharge(double totalNetCharge) {
      this.totalNetCharge = totalNetCharge;
    }
	
    /**
     * Set shipment-level total Net Freight.
     *
     * @param totalNetFreight 
     */
    public void setTotalNetFreight(double totalNetFreight) {
      this.totalNetFreight = totalNetFreight;
    }
    /**
     * Set shipment-level total Surcharges.
     *
     * @param totalSurcharges 
     */
    public void setTotalSurcharges(double totalSurcharges) {
      this.totalSurcharges = totalSurcharges;
    }
	
	
    /**
     * Returns currencyCode.
     *
     * @return currencyCode of type <code>String</code>
     */
    public java.lang.String getCurrencyCode() {
      return currencyCode;
    }
	
    /**
     * Returns pricingCode.
     *
     * @return pricingCode of type <code>String</code>
     */
    public java.lang.String getPricingCode() {
      return pricingCode;
    }
	
    /**
     * Set Currency Code.
     *
     * @param currencyCode 
     */
    public void setCurrencyCode(java.lang.String currencyCode) {
      this.currencyCode = currencyCode;
    }
	
    /**
     * Set Pricing Code.
     *
     * @param pricingCode 
     */
    public void setPricingCode(java.lang.String pricingCode) {
      this.pricingCode = pricingCode;
    }
    /**
     * Get the Import Pricing applied value.
     *
     * @return Boolean - is ImportPricingApplied.
     */
    public boolean getImportPricingApplied() {
      return importPricingApplied;
    }
    /**
     * Set the Import Pricing applied value.
     *
     * @param importPricingApplied 
     */
    public void setImportPricingApplied(boolean importPricingApplied) {
      this.importPricingApplied = importPricingApplied;
    }
    /**
     * Get the CurrencyExchangeRate for the shipment.
     *
     * @return CurrencyExchangeRate.
     */
    public double getCurrencyExchangeRate() {
      return currencyExchangeRate;
    }
    /**
     * Set the CurrencyExchangeRate for the shipment.
     *
     * @param currencyExchangeRate 
     */
    public void setCurrencyExchangeRate(double currencyExchangeRate) {
      this.currencyExchangeRate = currencyExchangeRate;
    }
	
	
    public String toString() {
      return ObjectPrinter.convertRateToString(this, Rate.class.getName(),0);
    }
	
    /**
     * Create new Rate object.
     *
     * All properties are deep-copied by serializing and deserializing this object.
     *
     * @return a clone of this <code>Rate</code>
     */	
    public Object clone() {
		
		
      // Deep copy made by a round trip through Java serialization. Every object reachable from
      // this Rate, including package rates, surcharges and weights, must therefore be
      // Serializable.
      Object theClone = null;

      //First, serialize the object into an ObjectStream

      ByteArrayOutputStream bos = new ByteArrayOutputStream();

      try {

	ObjectOutputStream oos = new ObjectOutputStream(bos);

	oos.writeObject(this);

	// ObjectOutputStream buffers block data, so it must be flushed before toByteArray or the byte
	// array can hold an incomplete object.
	oos.flush();

	byte[] buf = bos.toByteArray();

	ByteArrayInputStream bis = new ByteArrayInputStream (buf);

	ObjectInputStream ois = new ObjectInputStream(bis);

	//Now have another stream where you can ask for the object

	theClone = ois.readObject();

	ois.close();

	return (theClone);
      } catch (IOException ioe) {
	// A non-serializable nested object surfaces as NotSerializableException, which is an
	// IOException. It is turned into this unchecked InternalError, so callers of clone never
	// handle a checked exception.
	throw new InternalError(" Cloning Error ");
      } catch (ClassNotFoundException cne) {
	throw new InternalError(" Cloning Error ");
      }
    }
	  
    /**
     * Returns the Actual Billing Weight.
     *
     * @return actualBillingWeight <code>Weight</code>
     */
    public Weight getActualBillingWeight() {
      return actualBillingWeight;
    }
    /**
     * Set the Actual Billing Weight.
     *
     * @param actualBillingWeight 
     */
    public void setActualBillingWeight(Weight actualBillingWeight) {
      this.actualBillingWeight = actualBillingWeight;
    }
	
    public boolean isOneRateApplied() {
      return oneRateApplied;
    }
	
    public void setOneRateApplied(boolean b) {
      oneRateApplied = b;
    }

    // Clears the shipment and package weights when one rate pricing was applied
    public void removeOneWeightRates()
    {
      // Does nothing unless oneRateApplied is already set, so setOneRateApplied(true) must come
      // first.
      if (oneRateApplied)
	{
          // Weights are replaced with fresh default Weight objects rather than null, so the
          // getters keep returning non-null values after the reset. The money totals are left as
          // they are.
          totalBillingWeight = new Weight();
          totalDimWeight = new Weight();
          actualBillingWeight = new Weight();
          if (packageRates != null)
	    {
	      for (int i = 0; i < packageRates.length; i++)
		{
		  // Null slots in the array are skipped instead of throwing.
		  if (packageRates[i] != null)
		    {
		      packageRates[i].setBillingWeight(new Weight());
		      packageRates[i].setDimWeight(new Weight());
		      packageRates[i].setOverSizeWeight(new Weight());
		    }
		}
	    }
        }
    }
	
	
    /**
     * The shipment ancillary fees.
     */
    public Surcharge[] getShipmentAncillaryFeesAndTaxes() {
      return shipmentAncillaryFeesAndTaxes;
    }
	
    /**
     * The shipment ancillary fees.
     *
     * @param surcharges
     */
    public void setShipmentAncillaryFeesAndTaxes(Surcharge[] surcharges) {
      shipmentAncillaryFeesAndTaxes = surcharges;
    }
	  
    /**
     * The total ancillary fees.
     */
    public double getTotalAncillaryFeesAndTaxes() {
      return totalAncillaryFeesAndTaxes;
    }
	
    /**
     * The total ancillary fees.
     *
     * @param d
     */
    public void setTotalAncillaryFeesAndTaxes(double d) {
      totalAncillaryFeesAndTaxes = d;
    }
	  
    /**
     * The net charge plus the total ancillary fees.
     */
    public double getTotalNetChargeWithAncillaryFeesAndTaxes() {
      return totalNetChargeWithAncillaryFeesAndTaxes;
    }
	
    /**
     * The net charge plus the total ancillary fees.
     *
     * @param d
     */
    public void setTotalNetChargeWithAncillaryFeesAndTaxes(double d) {
      totalNetChargeWithAncillaryFeesAndTaxes = d;
    }
	  
  }
