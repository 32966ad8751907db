/*
 * Translates between a combo code and a pair of base service code and packaging type code using
 * one static lookup table. Both lookups scan the table in declaration order and return the first
 * matching row. The table holds duplicate keys in both directions, so row order decides each
 * answer. A main method prints the table for inspection.
 */
package com.peldavan.rate.service;

/**
 * Holds no instance state; both lookups are static and read the shared table, so nothing needs
 * constructing before use.
 */
public class TwoByTwoUtil {
    /** Two by two ComboCd table. */
    private static final String twoByTwoToCombo[][] =
        new String [][] {
		    /* ComboCd,  BaseSvcCd      PkgTypeCd       */
		    /*-------------------------------------------- */
            {"11",  "01",           "01"},
            {"11",  "23",           "01"},
            {"12",  "01",           "02"},
            {"12",  "23",           "02"},
            {"13",  "01",           "03"},
            {"14",  "01",           "04"},
            {"15",  "01",           "15"},
            {"16",  "01",           "06"},
            {"17",  "17",           "01"},
            {"18",  "18",           "01"},
            {"20",  "20",           "01"},
            {"20",  "26",           "01"},
            {"22",  "20",           "02"},
            {"23",  "20",           "03"},
            {"24",  "20",           "04"},
            {"25",  "01",           "25"},
            {"26",  "20",           "06"},
            {"28",  "49",           "02"},
            {"31",  "03",           "01"},
            {"30",  "03",           "01"},
            {"32",  "03",           "02"},
            {"33",  "03",           "03"},
            {"34",  "03",           "04"},
            {"35",  "49",           "03"},
            {"36",  "03",           "06"},
            {"38",  "24",           "01"},
            {"39",  "39",           "01"},
            {"40",  "24",           "02"},
            {"41",  "04",           "01"},
            {"42",  "04",           "02"},
            {"43",  "04",           "03"},
            {"44",  "04",           "04"},
            {"46",  "04",           "06"},
            {"49",  "49",           "01"},
            {"50",  "03",           "01"},    // same as 30
            {"51",  "05",           "01"},
            {"51",  "25",           "01"},
            {"52",  "05",           "02"},
            {"52",  "25",           "02"},
            {"53",  "05",           "03"},
            {"54",  "05",           "04"},
            {"55",  "49",           "04"},
            {"56",  "05",           "06"},
            {"57",  "57",           "01"},
            {"58",  "57",           "06"},
            {"59",  "57",           "02"},
            {"61",  "06",           "01"},
            {"61",  "22",           "01"},
            {"62",  "06",           "02"},
            {"62",  "22",           "02"},
            {"63",  "06",           "03"},
            {"64",  "06",           "04"},
            {"65",  "57",           "15"},
            {"66",  "06",           "06"},
            {"67",  "57",           "25"},
            {"68",  "49",           "06"},
            {"70",  "70",           "01"},
            {"70",  "32",           "01"},
            {"80",  "80",           "01"},
            {"82",  "82",           "01"},
            {"83",  "83",           "01"},
            {"84",  "84",           "01"},
            {"85",  "85",           "01"},
            {"86",  "86",           "01"},
            {"87",  "05",           "01"},
            {"87",  "87",           "01"},
            {"93",  "87",           "02"},
            {"88",  "05",           "06"},
            {"88",  "88",           "01"},
            {"94",  "88",           "02"},
            {"91",  "87",           "06"},
            {"96",  "88",           "06"},
            {"FXG", "92",           "01"},
            {"FXGR","92",           "01"},
            {"FXH", "90",           "01"},
            {"FXHR","90",           "01"},
            {"SPPS","95",           "01"},
            {"SPSM","95",           "101"},
            {"SPBPM","95",          "102"},
            {"SPMM","95",           "103"},
        } ;


    /** Is passed the COMBO CODE and returns the 2-2 combo... ***/  
    public static String[] get2X2(String comboCd) { 
         for ( int i=0; i< twoByTwoToCombo.length; i++) {
            // A null or unknown comboCd matches nothing, because equals is called on the table
            // value. For a combo code listed twice, such as "11", only its first row's pair
            // ("01","01") is returned; its second row ("23","01") can only be reached through
            // getComboCd.
            if (twoByTwoToCombo[i][0].equals(comboCd))
               return new String[] { twoByTwoToCombo[i][1], twoByTwoToCombo[i][2] }; // if match return IMMEDIATELY.
         }
       // An unknown combo code yields null, whereas getComboCd yields an empty string, so callers
       // must check the two results differently.
       return null;
    }
    public static String getComboCd(String baseServiceCd, String packagingType) { 
        for ( int i=0; i< twoByTwoToCombo.length; i++) {
           // Both codes must match exactly, case-sensitively. Pair ("03","01") sits in the rows
           // for "31", "30" and "50"; "31" comes first, so it is always the answer. The same
           // first-row rule makes ("05","01") give "51" rather than "87".
           if (twoByTwoToCombo[i][1].equals(baseServiceCd) &&
               twoByTwoToCombo[i][2].equals(packagingType)) {
                  return (twoByTwoToCombo[i][0]); // if match return IMMEDIATELY.
           }   
        }
		// No match, including a null argument, returns an empty string rather than null.
		return "";
    } 
    /**
     * Prints every row, in table order, as one comma-separated line to standard output; a row of
     * three columns ends with a trailing comma and an empty fourth field.
     */
    public static void main(String args[]) {
        for ( int i=0; i< twoByTwoToCombo.length; i++) {
           String combo   = twoByTwoToCombo[i][0];
           String svc     = twoByTwoToCombo[i][1];
           String pack    = twoByTwoToCombo[i][2];
           String type    = twoByTwoToCombo[i].length > 3 ? twoByTwoToCombo[i][3] : "";
           System.out.println(combo + "," + svc + "," + pack + "," + type);
        }    
    }
}
