/*
 * Converts weights between pounds and kilograms, lengths and volumes between metric and inch
 * units, and date strings into Calendar values, through stateless static helpers. The rounding
 * converters snap a result back to the caller's own weight when it lands close enough.
 * convertRateResponseWeightsToInputUOM applies them to every weight in a rate response in place.
 */
package com.peldavan.rate.util;

import com.peldavan.rate.Dimension;
import com.peldavan.rate.Length;
import com.peldavan.rate.LengthUnit;
import com.peldavan.rate.PackageRate;
import com.peldavan.rate.Rate;
import com.peldavan.rate.RateResponse;
import com.peldavan.rate.Weight;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Conversions of weight, length, volume and dates.
 */

public class Conversions {
    public final static double _KGTOLB = 2.2046;

    public static int kgToLbs(int kg) {
        return (int) (kg * _KGTOLB);
    }

    public static double kgToLbs(double kg) {
        return kg * _KGTOLB;
    }

    /**
     * Gives null if either argument is null, and the same object when the units already match
     * ignoring case. Otherwise inputWeight's unit picks the target and its amount is the snap
     * value; any unit but LBS or KGS leaves weight as is, and weight's own unit is never checked.
     */
    public static Weight convertWeightToInputUOMRound(Weight weight, Weight inputWeight) {
        if (weight == null || inputWeight == null) {
            return null;
        }

        if (weight.getUnitOfMeasure().equalsIgnoreCase(inputWeight.getUnitOfMeasure())) {
            return weight;
        }

        if (inputWeight.getUnitOfMeasure().equalsIgnoreCase("LBS")) // Convert to LBS.
        {
            return kgToLbsWeightRound(weight.getAmount(), inputWeight.getAmount());
        } else {
            if (inputWeight.getUnitOfMeasure().equalsIgnoreCase("KGS")) // Convert to KGS.
            {
                return lbsToKgWeightRound(weight.getAmount(), inputWeight.getAmount());
            }
        }

        return weight;
    }

    // Rounds to whole pounds; uses the input weight when within one pound of it.
    public static Weight kgToLbsWeightRound(double kg, double inputWeight) {
        double lbs = kgToLbs(kg);

        // Rounds twice: the hundredths digit rounds to tenths, then adding 5 and dividing by 10
        // rounds half up to a whole pound. For 1.36 kg, lbs is 2.998256, so temp is 299 with
        // remainder 9 and becomes 30, then 35 / 10 gives 3.
        long temp = (long) (lbs * 100.0);
        long remainder = temp % 10L;
        temp = temp / 10L;
        if (remainder > 4) {
            temp = temp + 1;
        }
        temp = ((temp + 5L) / 10L);
        lbs = temp;

        // A positive result within one pound of the input is replaced by the input: 10 kg rounds
        // to 22, and an input of 22.5 is returned instead. A zero result is never snapped.
        if (lbs > 0 && Math.abs(lbs - inputWeight) <= 1.0) {
            lbs = inputWeight;
        }

        return new Weight(lbs, "LBS");
    }

    public static Weight lbsToKgWeightRound(double lbs, double inputWeight) {
        double kg = lbsToKg(lbs);
        // A tenth of a kilogram is taken off before rounding and the result is clamped at zero, so
        // small weights never go negative.
        kg = kg - 0.1;
        if (kg < 0.0) {
            kg = 0.0;
        }

        // For 10 lbs this is 4.53597 kg, or 4.43597 after the offset, so temp is 443 with
        // remainder 3, giving 4.4.
        long temp = (long) (kg * 100);
        long remainder = temp % 10L;
        temp /= 10L;
        if (remainder > 4) {
            temp = temp + 1;
        }
        kg = temp / 10.0;

        // The tolerance here is half a kilogram, so for the 4.4 above an input of 4.5 is returned.
        if (kg > 0 && Math.abs(kg - inputWeight) <= 0.5) {
            kg = inputWeight;
        }

        return new Weight(kg, "KGS");
    }

    public static int lbsToKg(int lbs) {
        // Rounds up: 10 lbs is 4.536 kg and gives 5, whereas the int kgToLbs truncates.
        return (int) Math.ceil(lbs / _KGTOLB);
    }

    public static double lbsToKg(double lbs) {
        return lbs / _KGTOLB;
    }

    public static int cmToIn(int cm) {
        return (int) Math.ceil(cm / 2.54);
    }

    public static int inToCm(int in) {
        return (int) inToCm((float) in);
    }

    public static float inToCm(float in) {
        // The ceiling is cast to int before being widened back to float, so the result is always
        // whole: 10 in gives 26.0, not 25.4.
        return (int) Math.ceil(in * 2.54);
    }

    /**
     * Any unit but LBS is taken as kilograms. Both branches return a new Weight, whereas toIn and
     * toCm return the argument itself when no conversion is needed.
     */
    public static Weight toLbs(Weight w) {
        if (w.getUnitOfMeasure().equalsIgnoreCase("LBS")) {
            return new Weight(w);
        } else {
            Weight w2 = new Weight();
            w2.setAmount(kgToLbs(w.getAmount()));
            w2.setUnitOfMeasure("LBS");
            return w2;
        }
    }

    public static Weight toKgs(Weight w) {
        if (w.getUnitOfMeasure().equalsIgnoreCase("KGS")) {
            return new Weight(w);
        } else {
            Weight w2 = new Weight();
            w2.setAmount(lbsToKg(w.getAmount()));
            w2.setUnitOfMeasure("KGS");
            return w2;
        }
    }

    // converts a volume in cubic centimetres to cubic inches, rounding up
    public static int toCubicInches(int cmVolume) {
        return (int) Math.ceil(cmVolume * 0.0610237441);
    }

    /**
     * A Dimension already in inches is returned as the same object, so changing the result changes
     * the argument. Any other unit is taken as centimetres, and each side rounds up.
     */
    public static Dimension toIn(Dimension d) {
        if (d.getUnitOfMeasure().equalsIgnoreCase("IN")) {
            return d;
        } else {
            Dimension d2 = new Dimension();
            d2.setUnitOfMeasure("IN");
            d2.setHeight(cmToIn(d.getHeight()));
            d2.setWidth(cmToIn(d.getWidth()));
            d2.setLength(cmToIn(d.getLength()));
            return d2;
        }
    }

    public static Dimension toCm(Dimension d) {
        if (d.getUnitOfMeasure().equalsIgnoreCase("CM")) {
            return d;
        } else {
            Dimension d2 = new Dimension();
            d2.setUnitOfMeasure("CM");
            d2.setHeight(inToCm(d.getHeight()));
            d2.setWidth(inToCm(d.getWidth()));
            d2.setLength(inToCm(d.getLength()));
            return d2;
        }
    }

    public static Calendar CCYYMMDDtoCalendar(String d) {
        // A value for which Text.parseInt gives zero yields null before any substring is taken.
        if (Text.parseInt(d) == 0) {
            return null;
        } else {
            Calendar retVal = Calendar.getInstance(TimeZone.getTimeZone("CST"), Locale.getDefault());
            String ccyy = d.substring(0, 4);
            try {
                // Calendar months start at zero, so "03" becomes 2. Only NumberFormatException is
                // caught, so a too-short string that passes the zero check throws.
                int month = Integer.parseInt(d.substring(4, 6)) - 1;
                int date = Integer.parseInt(d.substring(6, 8));
                int year = Integer.parseInt(ccyy);
                // clear() resets every field, milliseconds included, so the result is midnight of
                // that date in the CST zone.
                retVal.clear();
                retVal.set(year, month, date, 0, 0, 0);

                return retVal;
            } catch (NumberFormatException ex) {
                return null;
            }
        }
    }

    /**
     * Rewrites in place the billing, dim and oversize weights of each package and the total
     * billing and dim weights of each rate. Null parts are skipped, but a null inputWeight turns
     * every present weight into null.
     */
    public static void convertRateResponseWeightsToInputUOM(RateResponse resp, Weight inputWeight) {
        if (resp == null) {
            return;
        }
        Rate[] rates = resp.getRateList();
        if (rates == null) {
            return;
        }
        for (int i = 0; i < rates.length; i++) {
            PackageRate[] pkgRates = rates[i].getPackageRates();
            if (pkgRates != null) {
                for (int j = 0; j < pkgRates.length; j++) {
                    if (pkgRates[j] != null) {
                        Weight billingWeight = pkgRates[j].getBillingWeight();
                        if (billingWeight != null) {
                            pkgRates[j].setBillingWeight(convertWeightToInputUOMRound(billingWeight, inputWeight));
                        }
                        Weight dimWeight = pkgRates[j].getDimWeight();
                        if (dimWeight != null) {
                            pkgRates[j].setDimWeight(convertWeightToInputUOMRound(dimWeight, inputWeight));
                        }
                        Weight oversizeWeight = pkgRates[j].getOverSizeWeight();
                        if (oversizeWeight != null) {
                            pkgRates[j].setOverSizeWeight(convertWeightToInputUOMRound(oversizeWeight, inputWeight));
                        }
                    }
                }
            }
            Weight billingWeight = rates[i].getTotalBillingWeight();
            if (billingWeight != null) {
                rates[i].setTotalBillingWeight(convertWeightToInputUOMRound(billingWeight, inputWeight));
            }
            Weight dimWeight = rates[i].getTotalDimWeight();
            if (dimWeight != null) {
                rates[i].setTotalDimWeight(convertWeightToInputUOMRound(dimWeight, inputWeight));
            }
        }
    }

    /**
     * Picks the account length if valid, otherwise the list length, and
     * converts it.
     * 
     * @param accountLength
     * @param listLength
     * @param convertToUnit
     * @return accountLength in convertToUnit unit OR listLength in convertToUnit
     *         unit; if both accountLength and listLength are invalid, a negative
     *         length of the specified unit
     */
    public static Length pickAndConvertLength(Length accountLength, Length listLength, LengthUnit convertToUnit) {
        // test account length first
        Length picked = accountLength;
        // A zero account length counts as valid. The list length is used without a sign check, so
        // a negative list length is converted as it is.
        if (accountLength == null || accountLength.getLength() < 0) {
            // invalid account length
            picked = listLength;
        }

        // If both lengths are missing, for example account -1 with a null list length, the result
        // is -1 in the target unit.
        return (picked == null ? Length.of(-1, convertToUnit) : picked.to(convertToUnit));
    }
}
