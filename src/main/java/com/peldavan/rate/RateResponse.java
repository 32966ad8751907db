/*
 * Holds the outcome of one rating call: a list of rates, the chosen actual rate with its
 * indicator, messages, and a few descriptive fields. applyCorrection runs each rate in rateList
 * once through setTotalExpressRate, which divides every amount by 100 and rebuilds the rate-level
 * totals from the packages. A flag keeps repeat calls from dividing again. Messages live in an
 * internal list and are copied to and from arrays, so callers never hold the live list.
 */
package com.peldavan.rate;

import com.peldavan.rate.util.ObjectPrinter;

import java.io.Serializable;
import java.util.ArrayList;

public class RateResponse implements Serializable {
    private static final long serialVersionUID = 1L;


    public RateResponse() {
        // Creates the list up front so getMessages and setMessages never meet a null list.
        messages = new ArrayList();
    }

    public void setDeclaredValueRateType(String declaredValueRateType) {
        this.declaredValueRateType = declaredValueRateType;
    }

    public String getDeclaredValueRateType() {
        return declaredValueRateType;
    }

    public void setRateList(Rate[] rateList) {
        this.rateList = rateList;
    }

    public Rate[] getRateList() {
        return rateList;
    }

    public String getActualRateIndicator() {
        return actualRateIndicator;
    }

    public void setActualRateIndicator(String actualRateIndicator) {
        this.actualRateIndicator = actualRateIndicator;
    }

    public Rate getActualRate() {
        return actualRate;
    }

    public void setActualRate(Rate actualRate) {
        this.actualRate = actualRate;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String toString() {

        return ObjectPrinter.convertRateResponseToString(this, RateResponse.class.getName(), 0);

    }

    public String getPackagingType() {
        return packagingType;
    }

    public void setPackagingType(String packagingType) {
        this.packagingType = packagingType;
    }

    public String[] getMessages() {
        // Returns a new array on every call; changing that array does not change the stored
        // messages.
        return (String[]) messages.toArray(new String[messages.size()]);

    }

    public void setMessages(String[] messages) {

        // Replaces all messages, and null leaves the list empty; elements are copied into the
        // list, so later edits to the caller's array have no effect.
        this.messages.clear();
        if (messages != null) this.messages.addAll(java.util.Arrays.asList(messages));
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }


    public void applyCorrection() {

        // rateList must be set before calling; actualRate is not touched here. The flag makes
        // repeat calls do nothing; without it, a second call would divide again, turning 1234 into
        // 12.34 and then 0.1234.
        if (!appliedCorrection) {
            for (int i = 0; i < rateList.length; i++)
                setTotalExpressRate(rateList[i]);
            appliedCorrection = true;
        }
    }

    public static void setTotalExpressRate(Rate rate) {


        // Static and works in place on the given rate, so it does not set appliedCorrection, and
        // calling it twice on one rate divides twice. Totals collect the undivided amounts and are
        // divided by 100 once at the end.
        long totalNetCharge = 0L;
        long totalSurcharges = 0L;
        long totalDiscount = 0L;
        long totalNetFreight = 0L;
        long totalRebate = 0L;

        PackageRate[] prl = rate.getPackageRates();

        if (prl != null) {
            for (int i = 0; i < prl.length; i++) {
                prl[i].setBaseCharge(prl[i].getBaseCharge() / 100.0);
                prl[i].setMinimumCharge(prl[i].getMinimumCharge() / 100.0);
                // Each amount is added to its total before its setter divides it; swapping the two
                // lines would total the already-divided values.
                totalNetCharge += prl[i].getNetCharge();
                prl[i].setNetCharge(prl[i].getNetCharge() / 100.0);
                totalNetFreight += prl[i].getNetFreight();
                prl[i].setNetFreight(prl[i].getNetFreight() / 100.0);
                totalRebate += prl[i].getRebate();
                prl[i].setRebate(prl[i].getRebate() / 100.0);

                Surcharge s[] = prl[i].getSurcharges();

                if (s != null) {
                    for (int j = 0; j < s.length; j++) {
                        totalSurcharges += s[j].getAmount();
                        s[j].setAmount(s[j].getAmount() / 100.0);
                    }

                }
                // Reset for each package so that each package's freight discount covers only its
                // own discounts, while totalDiscount keeps the running sum across all packages.
                long totalPackageDiscount = 0;

                Discount d[] = prl[i].getDiscounts();
                if (d != null) {
                    for (int j = 0; j < d.length; j++) {
                        totalPackageDiscount += d[j].getAmount();
                        totalDiscount += d[j].getAmount();
                        d[j].setAmount(d[j].getAmount() / 100.0);
                    }

                }
                prl[i].setTotalFreightDiscount(totalPackageDiscount / 100.0);


            }
        }

        // Shipment-level surcharges add into the same total as the package surcharges, so
        // totalSurcharges covers both.
        Surcharge s[] = rate.getShipmentSurcharges();
        if (s != null) {
            for (int j = 0; j < s.length; j++) {
                totalSurcharges += s[j].getAmount();
                s[j].setAmount(s[j].getAmount() / 100.0);
            }
        }

        rate.setTotalSurcharges(totalSurcharges / 100.0);
        rate.setTotalFreightDiscount(totalDiscount / 100.0);
        // Example: packages with net charges 1500 and 2500 become 15.0 and 25.0, and the rate's
        // total net charge becomes 4000 / 100.0 = 40.0.
        rate.setTotalNetCharge(totalNetCharge / 100.0);
        rate.setTotalNetFreight(totalNetFreight / 100.0);
    }


    /**
     * This method applies "per package" rate corrections to an individual rate.
     * It converts the cent amounts to decimal values and totals the package
     * discounts up into the rate.
     */
    private Rate _applyRateCorrection(Rate rate) {

        // Unlike setTotalExpressRate, this divides the net charge, net freight and surcharge
        // totals already on the rate and rebuilds only the freight discount from the packages,
        // summing discounts after they are divided.
        PackageRate pkgRateArr[] = rate.getPackageRates();

        int pkgs = pkgRateArr.length;
        PackageRate pkgRate = null;
        Surcharge surChrg[] = null;
        Discount discounts[] = null;

        double totalDiscounts = 0.0;

        for (int i = 0; i < pkgs; i++) {
            double totalPackageDiscount = 0.0;
            pkgRate = pkgRateArr[i];

            //apply the correction to the pkg rate
            pkgRate.setBaseCharge(pkgRate.getBaseCharge() / 100.0d);
            pkgRate.setNetCharge(pkgRate.getNetCharge() / 100.0d);
            pkgRate.setRebate(pkgRate.getRebate() / 100.0d);
            pkgRate.setMinimumCharge(pkgRate.getMinimumCharge() / 100.0d);
            pkgRate.setNetFreight(pkgRate.getNetFreight() / 100.0d);

            //do the surcharges
            surChrg = pkgRate.getSurcharges();

            if (surChrg != null) {
                for (int j = 0; j < surChrg.length; j++) {
                    surChrg[j].setAmount(surChrg[j].getAmount() / 100.0d);
                }

            }
            pkgRate.setSurcharges(surChrg);
            //do the discounts
            discounts = pkgRate.getDiscounts();

            if (discounts != null) {
                for (int k = 0; k < discounts.length; k++) {
                    discounts[k].setAmount(discounts[k].getAmount() / 100.0d);
                    totalPackageDiscount += discounts[k].getAmount();
                }
            }

            pkgRate.setDiscounts(discounts);
            pkgRate.setTotalFreightDiscount(totalPackageDiscount);


            totalDiscounts += totalPackageDiscount;

            pkgRateArr[i] = pkgRate;
        }
        //now that the package level rates have been fixed up - we'll set the result on the rate overall
        rate.setPackageRates(pkgRateArr);
        rate.setTotalFreightDiscount(totalDiscounts);
        rate.setTotalNetCharge(rate.getTotalNetCharge() / 100.0d);
        rate.setTotalNetFreight(rate.getTotalNetFreight() / 100.0d);
        rate.setTotalSurcharges(rate.getTotalSurcharges() / 100.0d);
        return rate;
    }


    /**
     * Removes the one weight rates from the actual rate and from each rate in the list.
     */
    public void removeOneRateWeights() {
        if (this.rateList != null) {
            // actualRate is processed only when rateList is non-null, so a response with an actual
            // rate but no list is left unchanged.
            if (this.actualRate != null) {
                this.actualRate.removeOneWeightRates();
            }
            for (int i = 0; i < this.rateList.length; i++) {
                this.rateList[i].removeOneWeightRates();
            }
        }
    }

    //**ATTRIBUTES

    private String declaredValueRateType;
    private Rate[] rateList;
    private String actualRateIndicator;
    private Rate actualRate;
    private String service;
    private String packagingType;

    //set once this object has been passed through the "applyCorrection" method,
    //so that the correction is not applied again.
    private boolean appliedCorrection = false;

    /**
     * Replaced by a new list in the constructor, so it is not null on a constructed instance.
     */
    private ArrayList messages = null;

    private String mode;

}
