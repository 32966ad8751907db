/*
 * Carries every input of one rating call, mostly as plain properties that the caller sets and
 * rating code reads, plus a few derived checks. Shipment content comes in one of two forms: a
 * detail array in userPackages or, when that array is null or empty, a single shipmentSummary.
 * isSummary decides which form applies, getPopulatedUserPackages hands out either form as an
 * array, and isTD scans that array; getTotalWeight instead prefers shipmentSummary whenever it is
 * set. The country, service-prefix and dropship checks read origin, destination, accountOrigin and
 * service, so those should be filled in first. clone makes a deep copy by serializing and
 * deserializing the object, which requires every field value to be serializable.
 */
package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;
import com.peldavan.rate.util.Text;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Implements Cloneable but builds its copy through a serialization round trip rather than
 * Object.clone, so clone works only while every object reachable from the fields is Serializable.
 */
public class RateRequest implements Serializable, Cloneable {

    public Payor getAncillariesPayor() {
        return ancillariesPayor;
    }

    public void setAncillariesPayor(Payor ancillariesPayor) {
        this.ancillariesPayor = ancillariesPayor;
    }

    public String getIntlCustomsValueCurrencyCode() {
        return intlCustomsValueCurrencyCode;
    }

    public void setIntlCustomsValueCurrencyCode(String intlCustomsValueCurrencyCode) {
        this.intlCustomsValueCurrencyCode = intlCustomsValueCurrencyCode;
    }

    public void setImportPricingFlag(boolean value)
    {
        this.importPricingFlag = value;
    }

    public boolean getImportPricingFlag()
    {
        return this.importPricingFlag;
    }

    public String getRateType()
    {
        return rateType;
    }

    public void setRateType(String value)
    {
        this.rateType = value;
    }

    public String getShipperAccountNumber()
    {
        return shipperAccountNumber;
    }

    public void setShipperAccountNumber(String value)
    {
        this.shipperAccountNumber = value;
    }

    public String getShipperCountryCode()
    {
        return this.shipperCountryCode;
    }

    public void setShipperCountryCode(String shipperCountryCode)
    {
        this.shipperCountryCode = shipperCountryCode;
    }

    public void setOrigin(Location value)
    {
        this.origin = value;
    }

    public Location getOrigin()
    {
        return this.origin;
    }

    public void setDestination(Location value)
    {
        this.destination = value;
    }

    public Location getDestination()
    {
        return this.destination;
    }

    public void setService(String value)
    {
        this.service = value;
    }

    public String getService()
    {
        return this.service;
    }

    public void setShipDate(String value)
    {
        this.shipDate = value;
    }

    public String getShipDate()
    {
        return this.shipDate;
    }

    /**
     * Clamps the count to at least 1: setPalletCount(0) and setPalletCount(-3) both store 1, so
     * only the field's default can be below 1.
     */
    public void setPalletCount(int value)
    {
        if (value < 1)
            this.palletCount = 1;
        else
            this.palletCount = value;
    }

    public int getPalletCount()
    {
        // Reports 1 while the field is still at its default 0, so callers always see at least one
        // pallet.
        if (this.palletCount < 1)
        {
            return 1;
        }
        else
        {
            return this.palletCount;
        }
    }

    public int getPcvBoxCount()
    {
        return pcvBoxCount;
    }

    /**
     * Unlike the pallet count, this is stored and returned as given, with no lower bound.
     */
    public void setPcvBoxCount(int value)
    {
        this.pcvBoxCount = value;
    }

    public void setUserPackages(UserPackage[] userPackages)
    {
        // Stores the caller's array itself, not a copy; a null or zero-length array switches the
        // request to summary mode.
        this.userPackages = userPackages;
    }

    public UserPackage[] getUserPackages()
    {
        return this.userPackages;
    }

    public boolean isSummary()
    {
        // Summary mode is decided only by userPackages, so null or zero length means summary even
        // if shipmentSummary is also null.
        if (userPackages == null || userPackages.length == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     *
     * @return an array of UserPackage objects.  If it is a detail request
     * the userPackages array is returned.  If it is a summary request the
     * shipmentSummary wrapped in an array is returned.
     *
     */
    public UserPackage[] getPopulatedUserPackages()
    {
        UserPackage[] up = null;
        if (isSummary()) {
            // Wraps the summary in a fresh one-element array; the element is null when no summary
            // was set, and callers such as isTD must tolerate that.
            up = new UserPackage[1];
            up[0] = this.shipmentSummary;
        } else {
            // Detail mode returns the stored array itself, so edits made through the result change
            // this request.
            up = userPackages;
        }

        return up;
    }

    /**
     * Same as isTD().
     */
    public boolean isExpressTD()
    {
        return isTD();
    }

    public boolean isTD()
    {
        // Trims the constant's string form once so it matches special-service codes that carry
        // surrounding spaces.
        String tdSpecialService = String.valueOf(RateDefs.SS_NATB).trim();
        // Covers both modes: the single summary (possibly null) in summary mode, otherwise every
        // detail package.
        UserPackage[] up = getPopulatedUserPackages();

        for (int i = 0; i < up.length; i++)
        {
            // A null package or a null special-service list counts as having no services rather
            // than failing.
            String[] ss = (up[i] == null || up[i].getSpecialServices() == null) ? new String[0] : up[i].getSpecialServices();

            for (int k = 0; k < ss.length; k++)
            {
                // Each code is trimmed before the comparison, and the first match in any package
                // ends the scan with true.
                if (ss[k] != null && tdSpecialService.equals(ss[k].trim())) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean compareStringToInt(String stringNum, int num)
    {
        // Returns true only if stringNum parses as a decimal int equal to num: ("12", 12) is true,
        // while null, "", "12a" and " 12" all give false because Integer.parseInt does not trim.
        if (stringNum == null || stringNum.length() == 0)
        {
            return false;
        }

        try
        {
            int temp = Integer.parseInt(stringNum);
            if (temp != num)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        catch (NumberFormatException ex)
        {
            return false;
        }
    }

    public void setDropOffType(String value)
    {
        this.dropOffType = value;
    }

    public String getDropOffType()
    {
        return this.dropOffType;
    }

    public void setPayor(Payor payor)
    {
        this.payor = payor;
    }

    public Payor getPayor()
    {
        return this.payor;
    }

    public void setMeterNumber(String value)
    {
        this.meterNumber = value;
    }

    public String getMeterNumber()
    {
        return this.meterNumber;
    }

    public void setCsz(Location csz)
    {
        this.csz = csz;
    }

    public Location getCsz()
    {
        return this.csz;
    }

    public String getDeliveryDate()
    {
        return this.deliveryDate;
    }

    public void setDeliveryDate(String value)
    {

        this.deliveryDate = value;
    }

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    /**
     * Returns the currency code to be applied to the declared value.
     *
     * @return String
     */
    public String getDeclaredValueCurrencyCode()
    {
        return declaredValueCurrencyCode;
    }

    public void setShipmentSummary(UserPackage shipmentSummary)
    {
        this.shipmentSummary = shipmentSummary;
    }

    public UserPackage getShipmentSummary()
    {
        return this.shipmentSummary;
    }

    /**
     * Sets the currency code used to rate the shipment.
     *
     * @param value String
     */
    public void setCurrencyCode(String value)
    {
        this.currencyCode = value;
    }

    /**
     * Sets the currency code to be applied to the declared value.
     *
     * @param value String
     */
    public void setDeclaredValueCurrencyCode(String value)
    {
        this.declaredValueCurrencyCode = value;
    }

    /**
     * Returns the software version of the source where the request originated.
     */
    public String getSoftwareVersion()
    {
        return softwareVersion;
    }

    /**
     * Sets the software version of the source where the request originated.
     */
    public void setSoftwareVersion(String softwareVersion)
    {
        this.softwareVersion = softwareVersion;
    }

    public int getAddressCount()
    {
        return addressCount;
    }

    public void setAddressCount(int addressCount)
    {
        this.addressCount = addressCount;
    }

    public void setIdfMaster(char idfMaster)
    {
        this.idfMaster = idfMaster;
    }

    public char getIdfMaster()
    {
        return idfMaster;
    }


    public String toString()
    {

        // Delegates formatting to ObjectPrinter, passing this class's name and a starting value of
        // 0.
        return ObjectPrinter.convertRateRequestToString(this, RateRequest.class.getName(), 0);
    }

    /**
     * Indicates if the rating request is for International Transportation and
     * Billing Documents.
     */
    public boolean getIntlBillingDocFlag()
    {
        return intlBillingDocFlag;
    }

    public void setIntlBillingDocFlag(boolean v)
    {
        this.intlBillingDocFlag = v;
    }

    /**
     * Indicates if Transportation or the Shipment are International.
     */
    public boolean getIntlShipmentFlag()
    {
        return this.intlShipmentFlag;
    }

    public void setIntlShipmentFlag(boolean v)
    {
        this.intlShipmentFlag = v;
    }

    public void setIntlCustomsValue(double intlCustomsValue)
    {
        this.intlCustomsValue = intlCustomsValue;
    }

    public double getIntlCustomsValue()
    {
        return intlCustomsValue;
    }

    public boolean getPreEIG()
    {
        return preEIG;
    }

    public void setPreEIG(boolean isPreEig)
{
        this.preEIG = isPreEig;
    }

    public char getNriShipper()
    {
        return nriShipper;
    }

    public void setNriShipper(char value)
    {
        this.nriShipper = value;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getBaseServiceCd() {
        return baseServiceCd;
    }

    public void setBaseServiceCd(String baseServiceCd) {
        this.baseServiceCd = baseServiceCd;
    }

    public String getPackagingType() {
        return packagingType;
    }

    public void setPackagingType(String packagingType) {
        this.packagingType = packagingType;
    }

    public int getHubId()
    {
        return hubId;
    }

    public void setHubId(int value)
    {
        this.hubId = value;
    }

    public int getExtraHoursLabor()
    {
        return extraHoursLabor;
    }

    public void setExtraHoursLabor(int value)
    {
        extraHoursLabor = value;
    }

    public String[] getExcludedDiscounts()
    {
        return excludedDiscounts;
    }

    public void setExcludedDiscounts(String[] excludedDiscounts)
    {
        this.excludedDiscounts = excludedDiscounts;
    }

    public void setModeOverride(String value)
    {
        this.modeOverride = value;
    }

    public String getModeOverride()
    {
        return this.modeOverride;
    }

    public Location getAccountOrigin()
    {
        return this.accountOrigin;
    }

    public void setAccountOrigin(Location value)
    {
        this.accountOrigin = value;
    }

    public String getAlternateDeclaredValueCurrencyCode()
    {
        return alternateDeclaredValueCurrencyCode;
    }

    public void setAlternateDeclaredValueCurrencyCode(String value)
    {
        alternateDeclaredValueCurrencyCode = value;
    }

    public ShipmentVariationOptionDetail[] getShipmentVariationOptionDetails() {
        return shipmentVariationOptionDetails;
    }

    public void setShipmentVariationOptionDetails(ShipmentVariationOptionDetail[] value)
    {
        shipmentVariationOptionDetails = value;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        // Both hooks only perform default serialization of the non-static fields; clone relies on
        // this round trip, so any logic added here also changes what clone copies.
        oos.defaultWriteObject();
    }

    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
    {
        ois.defaultReadObject();
    }

    /**
     * Calculates the weight of the shipment
     *
     * @return the total weight
     */
    public Weight getTotalWeight()
    {
        // A set shipmentSummary always wins here, even when userPackages is also filled, whereas
        // isSummary looks only at userPackages.
        if (shipmentSummary != null) {
            return new Weight(shipmentSummary.getWeight());
        } else {
            // Default unit used when no package supplies one; a null or empty userPackages yields
            // 0 LBS.
            String uom = "LBS";
            double totalWeight = 0;

            if (userPackages != null) {
                for (int i = 0; i < userPackages.length; i++) {
                    Weight w = userPackages[i].getWeight();
                    if (w != null) {
                        // The unit comes only from the first package, and only if its weight is
                        // non-null; if the first weight is null, the total stays in LBS.
                        if (i == 0) {
                            uom = w.getUnitOfMeasure();
                        }
                        // A weight in another unit is converted before adding: packages of 5 KG
                        // then 11 LBS choose KG, and the second weight goes through toKG with
                        // Weight.SVC_EXPRESS before it is summed.
                        if (!w.getUnitOfMeasure().equals(uom)) {
                            if (uom.equalsIgnoreCase("LBS")) {
                                w = w.toLB(Weight.SVC_EXPRESS);
                            } else {
                                w = w.toKG(Weight.SVC_EXPRESS);
                            }
                        }
                        totalWeight += w.getAmount();
                    }
                }
            }
            return new Weight(totalWeight, uom);
        }
    }

    /**
     * Indicates if the rating request is for SmartPost
     *
     * @return boolean
     */
    public boolean isSmartpostService()
    {
        // Prefix tests are case-sensitive and return false for a null service; isGroundService and
        // isHomeDeliveryService below work the same way.
        return (service != null && service.startsWith("SP"));
    }

    /**
     * Indicates if the rating request is for FedEx Ground
     *
     * @return boolean
     */
    public boolean isGroundService()
    {
        return (service != null && service.startsWith("FXG"));
    }

    /**
     * Indicates if the rating request is for Home Delivery
     *
     * @return boolean
     */
    public boolean isHomeDeliveryService()
    {
        return (service != null && service.startsWith("FXH"));
    }

    /**
     * Indicates if the rating request is Us Domestic
     *
     * @return boolean
     */
    public boolean isUsDomestic()
    {
        // Origin and destination must both be set before calling; a null country code on either
        // side gives false, because equalsIgnoreCase is called on the literal.
        return "US".equalsIgnoreCase(getOrigin().getCountryCode()) && "US".equalsIgnoreCase(getDestination().getCountryCode());
    }

    /**
     * Indicates if the rating request is purely domestic in scope (could be US, CA, or other domestic) countries
     * @return boolean
     */
    public boolean isDomestic()
    {
        boolean isDom = false;

        // Any missing location or country code leaves the result false rather than throwing.
        if (this.getOrigin() != null &&
                this.getOrigin().getCountryCode() != null &&
                this.getDestination() != null &&
                this.getDestination().getCountryCode() != null) {
            // The comparison ignores case but does not trim, so "ca" against "CA" counts as
            // domestic while "CA " against "CA" does not.
            isDom = (this.getOrigin().getCountryCode().equalsIgnoreCase(this.getDestination().getCountryCode()));
        }

        return isDom;
    }

    /**
     * Indicates if a rate request may be processed as a dropship shipment.
     * @return true for ground or home delivery requests whose origin lies in a different
     * country, or a different first three postal characters, than the account origin
     */
    public boolean isPossibleDropship()
    {

        // Only ground or home-delivery services qualify, and all four values (account-origin and
        // origin country and postal code) must be non-null and non-empty; otherwise the answer is
        // false.
        if ((isGroundService() || isHomeDeliveryService()) &&
                getAccountOrigin() != null &&
                getAccountOrigin().getCountryCode() != null &&
                getAccountOrigin().getCountryCode().length() > 0 &&
                getAccountOrigin().getPostalCode() != null &&
                getAccountOrigin().getPostalCode().length() > 0 &&
                getOrigin() != null &&
                getOrigin().getCountryCode() != null &&
                getOrigin().getCountryCode().length() > 0 &&
                getOrigin().getPostalCode() != null &&
                getOrigin().getPostalCode().length() > 0) {

            // Country codes are trimmed, and postal codes pass through
            // Text.stripNonAlphaNumericChars before their prefixes are compared.
            String accountCountry = getAccountOrigin().getCountryCode().trim();
            String accountPostal = Text.stripNonAlphaNumericChars(getAccountOrigin().getPostalCode());
            String originCountry = getOrigin().getCountryCode().trim();
            String originPostal = Text.stripNonAlphaNumericChars(getOrigin().getPostalCode());

            // Different countries are enough on their own, and the postal codes are then not
            // compared.
            if (!accountCountry.equalsIgnoreCase(originCountry)) {
                return true;
            } else {
                // Within one country only the first three postal characters matter, ignoring case:
                // account 38116 and origin 38118 share 381 and give false, while 38116 and 37201
                // give true; a stripped code shorter than three characters gives false.
                if (accountPostal.length() > 2 && originPostal.length() > 2) {
                    if (!(accountPostal.substring(0, 3)).equalsIgnoreCase(originPostal.substring(0, 3))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clones a rate request
     * @return java.lang.Object
     */
    public Object clone()
    {
        Object theClone = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            // Serializes the whole object graph into memory and reads it back, so arrays and
            // referenced objects in the result are rebuilt from the bytes rather than shared with
            // this request.
            ObjectOutputStream oos = new java.io.ObjectOutputStream(bos);
            oos.writeObject(this);
            oos.flush();

            byte[] buf = bos.toByteArray();
            ByteArrayInputStream bis = new java.io.ByteArrayInputStream(buf);
            ObjectInputStream ois = new ObjectInputStream(bis);
            theClone = ois.readObject();

            // Only the object stream is closed; both byte-array streams hold nothing but memory.
            ois.close();

            return theClone;
        } catch (java.io.IOException ioe) {
            throw new InternalError(" Cloning Error ");
        } catch (ClassNotFoundException cne) {
            throw new InternalError(" Cloning Error ");
        }
    }

    private String shipperAccountNumber;
    private String shipperCountryCode;
    private Location origin;
    private Location destination;
    private String service;
    private String shipDate;
    private UserPackage[] userPackages;
    private String dropOffType;
    private Payor payor;
    private String meterNumber;
    private Location csz;
    /**
     * Only ever below 1 at its default 0, because setPalletCount clamps the value.
     */
    private int palletCount;
    private int pcvBoxCount;
    //currencyCode is the currency used to rate the shipment.
    private String currencyCode;
    private String declaredValueCurrencyCode;
    private String softwareVersion;
    private int addressCount;
    private char idfMaster;
    private double intlCustomsValue;
    private boolean intlBillingDocFlag;
    private boolean intlShipmentFlag;
    private String deliveryDate;
    /**
     * Used in place of userPackages when that array is null or empty.
     */
    private UserPackage shipmentSummary;
    private String rateType;
    private boolean preEIG = false;
    private char nriShipper = ' ';
    private String transactionId;
    private String baseServiceCd;
    private String packagingType;
    private int hubId;
    private int extraHoursLabor;
    private String[] excludedDiscounts;
    private boolean importPricingFlag = false;
    private String modeOverride;
    private Location accountOrigin;

    private ShipmentVariationOptionDetail[] shipmentVariationOptionDetails;

    private String alternateDeclaredValueCurrencyCode;
    private String intlCustomsValueCurrencyCode;
    private Payor ancillariesPayor;
    /**
     * Kept at a fixed value, so streams written before a field change are still accepted while the
     * value stays the same.
     */
    private static final long serialVersionUID = 1L;
}
