package com.peldavan.rate.util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static library of string handling functions
 *
 */
public class Text {
  /**
   * Determine if a string contains another string
   */
  public static boolean stringContains(String s, String c) {
	// An empty c is always found, so the result is true.
	if (s.indexOf(c) == -1) {
	  return false;
	}
	return true;
  }


  /**
   * Split a string by a given character
   *
   * @return string array of tokens
   */
  public static String[] split(String inputString, char splitchar) {
    return split(inputString, splitchar, false);
  }

  /**
   * Split a string by a given character
   *
   * @param minimumNumberOfFields put "" in the array if less than this many fields
   * @param defaults Map of field number/value pair
   * @return string array of tokens
   */
  public static String[] split(String inputString, char splitchar,
      int minimumNumberOfFields, HashMap defaults) {
    // Blank fields are kept here, so padding starts after the last real field. The array is only
    // lengthened, never cut to minimumNumberOfFields.
    String[] original = split(inputString, splitchar, false);

	if (original.length < minimumNumberOfFields) {
      String[] temp = new String[minimumNumberOfFields];
      for (int i = 0; i < minimumNumberOfFields; i++) {
		if (i < original.length) {
          temp[i] = original[i];
		}
		else {
          String dflt = null;
          // Defaults are keyed by Integer field index. A missing or null entry becomes "". For
          // example, "a,b" with 4 fields and {3:"x"} gives ["a","b","","x"].
          if (defaults != null) dflt = (String) defaults.get(new Integer(i));
		  if (dflt == null) {
			dflt = "";
          }
          temp[i] = dflt;
        }
      }
      return temp;
    }
    return original;
  }

  /**
   * Split a string by a given character
   *
   * @param minimumNumberOfFields put "" in the array if less than this many fields
   * @return string array of tokens
   */
  public static String[] split(String inputString, char splitchar, int minimumNumberOfFields) {
	return split(inputString, splitchar, minimumNumberOfFields, null);
  }


  /**
   * Split a string by a given character
   *
   * @param dropBlank true to drop zero-length strings between sequential split characters
   * @return string array of tokens
   */
  public static String[] split(String inputString, char splitchar, boolean dropBlank) {
    StringBuffer sb = new StringBuffer();
    ArrayList templist = new ArrayList();

	int sbLen = 0;
    char[] chars = inputString.toCharArray();
    int len = chars.length;

	// The loop runs one step past the end so the last token is flushed at i == len. With dropBlank
	// false, "a,,b" gives ["a","","b"], "a," gives ["a",""] and "" gives [""]. With dropBlank
	// true, "" gives an empty array.
	for (int i = 0; i <= len; i++) {
	  sbLen = sb.length();
	  if (i == len) {
        if (sbLen > 0 || !dropBlank) {
          templist.add(sb.toString());
        }
      }
	  else if (chars[i] == splitchar) {
        if (sbLen > 0 || !dropBlank) {
          templist.add(sb.toString());
        }
		// The buffer is cleared after every separator, so each token starts empty.
		sb.setLength(0);
      }
	  else {
        sb.append(chars[i]);
      }
    }
    return (String[])templist.toArray(new String[0]);
  }

  /**
   * Wrapper for Double.parseDouble
   *
   * @param defaultDouble value to return if parse fails
   * @return parsed double
   */
  public static double parseDouble(String s, double defaultDouble) {
    if (s == null || s.length() == 0) {
      return defaultDouble;
	}

    try {
      // Null and "" return before parsing. Any other unparsable text falls to the catch.
      return Double.parseDouble(s.trim());
    }
    catch (NumberFormatException e) {
      return defaultDouble;
    }
  }

  /**
   * Wrapper for Double.parseDouble
   *
   * @return parsed double
   */
  public static double parseDouble(String s) {
    return parseDouble(s, 0.0);
  }

  /**
   * Wrapper for Short.parseShort
   *
   * @param defaultShort value to return if parse fails
   * @return parsed short
   */
  public static short parseShort(String s, short defaultShort) {
    if (s == null || s.length() == 0) {
      return defaultShort;
    }

	try {
      // Values outside the short range, such as "40000", throw NumberFormatException and return
      // the default.
      return Short.parseShort(s.trim());
    }
    catch (NumberFormatException e) {
      return defaultShort;
    }
  }

  /**
   * Wrapper for Short.parseShort
   *
   * @return parsed short
   */
  public static short parseShort(String s) {
    return parseShort(s, (short)0);
  }

  /**
   * Wrapper for Long.parseLong
   *
   * @param defaultLong value to return if parse fails
   * @return parsed long
   */
  public static long parseLong(String s, long defaultLong) {
    if (s == null || s.length() == 0) {
      return defaultLong;
	}

    try {
      return Long.parseLong(s.trim());
    }
    catch (NumberFormatException e) {
      return defaultLong;
    }
  }

  /**
   * Wrapper for Long.parseLong
   *
   * @return parsed long
   */
  public static long parseLong(String s) {
    return parseLong(s, 0L);
  }

  /**
   * Wrapper for Integer.parseInt
   *
   * @param defaultInt value to return if parse fails
   * @return parsed int
   */
  public static int parseInt(String s, int defaultInt) {
	if (s == null || s.length() == 0) {
      return defaultInt;
	}

    try {
	  return Integer.parseInt(s.trim());
    }
    catch (NumberFormatException e) {
      return defaultInt;
    }
  }

  /**
   * Wrapper for Integer.parseInt
   *
   * @return parsed int
   */
  public static int parseInt(String s) {
	// Whitespace-only input becomes "" here and returns 0. The other overload returns the same
	// value through the catch.
	if (s != null) {
      s = s.trim();
    }
	return parseInt(s, 0);
  }

  /**
   * Determine if a string represents a Boolean
   *
   * Any value starting with Y or T (case-insensitive), such as
   * Y,YES,TRUE,T, is considered true
   *
   * @return true if the value starts with Y or T
   */
  public static boolean parseBoolean(String s) {
	return parseBoolean(s, false);
  }

  /**
   * Determine if a string represents a Boolean
   *
   * Any value starting with Y or T (case-insensitive), such as
   * Y,YES,TRUE,T, is considered true
   *
   * @return true if the value starts with Y or T, defaultBoolean if empty
   */
  public static boolean parseBoolean(String s, boolean defaultBoolean) {
	if (s == null || s.length() <= 0) {
      return defaultBoolean;
    }

    // Only the first character is checked. "Tomato" is true, and any other non-empty value such as
    // "N" or "1" is false rather than the default.
    if (s.toUpperCase().charAt(0) == 'Y') {
      return true;
    }

    if (s.toUpperCase().charAt(0) == 'T') {
      return true;
    }

    return false;
  }

  /**
   * Determine if a string is a number
   *
   * Checks to see if the string is a series of characters from '0' to '9' or
   * a decimal point.  No sign indicators allowed.
   */
  public static boolean isNumber(String str) {
	if (str == null || str.length() == 0) {
      return false;
    }
	char[] chars = str.toCharArray();

	int sz = chars.length;
    boolean foundDigit = false;
	for (int i = 0; i < sz; i++) {

	  if ((chars[i] >= '0' && chars[i] <= '9') || chars[i] == '.') {
		foundDigit = true;
		continue;
      }

	  return false;
    }
	return foundDigit;
  }

  /** Get the first character of the string, or the NULL character */
  public static char getFirstChar(String s) {
    if (s == null || s.length() <= 0) {
      return '\0';
    }
    return s.charAt(0);
  }

  /** Get the first character of the string, or the specified character */
  public static char getFirstChar(String s, char defaultChar) {
    if (s == null || s.length() <= 0) {
      return defaultChar;
    }
    return s.charAt(0);
  }

  /**
   * Determine if a character is a numeric digit
   *
   * Uses Character.isDigit, so any Unicode digit counts
   */
  public static boolean isNumeric(char c) {
    return Character.isDigit(c);
  }

  /**
   * Determines if every character in a string is a numeric digit
   */
  public static boolean isAllNumeric(String s) {
    if (s == null || s.length() == 0) {
      return false;
	}
	char[] chars = s.toCharArray();

	for (int i = 0; i < chars.length; i++) {
      if (!Character.isDigit(chars[i])) {
        return false;
      }
    }
    return true;
  }

  /**
   * Determines if every character in a string is a alphabetic character
   */
  public static boolean isAllCharacter(String s) {
	// Unlike isAllNumeric, an empty string returns true here because the loop never runs.
	if (s == null) {
      return false;
    }
	char[] chars = s.toCharArray();

	for (int i = 0; i < chars.length; i++) {
      if (!Character.isLetter(chars[i])) {
        return false;
      }
    }
    return true;
  }

  /**
   * Find x in an Array
   * @return array position or -1 if not found
   */
  public static int findInArray(String[] array, String key) {
    for (int i = 0; i < array.length; i++) {
      // Elements must be non-null, because equals is called on each element.
      if (array[i].equals(key)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Join a string array using a joining character
   */
  public static String join(String[] values, char joinChar) {
    // An empty array gives "".
    String retval = "";
    for (int i = 0; i < values.length; i++) {
      if (i > 0) {
        retval += joinChar;
      }
      retval += values[i];
    }
    return retval;
  }

  /**
   * "Camelizes" a string as in "this_is_a_test"
   * @param upperFirstChar Uppercase the first char?
   * @return camelized string.  The first character is uppercased only if upperFirstChar is set
   */
  public static String camelize(String s, boolean upperFirstChar) {
    StringBuffer out = new StringBuffer();
    boolean upperCharFlag = upperFirstChar;

    for (int i=0; i<s.length(); i++) {
      char c = s.charAt(i);

      if (c == '_') {
        // The flag stays set until a lowercase letter is found, so "a_1b" gives "a1B". Underscores
        // are always dropped. "this_is_a_test" with upperFirstChar false gives "thisIsATest".
        upperCharFlag = true;
      }
      else if (upperCharFlag && (c >= 'a') && (c <= 'z')) {
        // Subtracting 32 maps ASCII 'a'-'z' to 'A'-'Z'. Other characters are left as they are.
        out.append((char)(c-32));
        upperCharFlag = false;
      }
      else {
        out.append(c);
      }
    }
    return out.toString();
  }


  /**
   * Add a string to a string array
   * @return new string array or original array if string is already there
   */
  public static String[] addStringToArray(String[] array, String value) {
    // A value already present by equals leaves the same array instance. Otherwise a copy one
    // element longer is returned.
    if (findInArray(array, value) == -1) {
      String[] newArray = new String[array.length + 1];
      System.arraycopy(array, 0, newArray, 0, array.length);
      newArray[array.length] = value;
      return newArray;
    }

    return array;
  }

  /**
   * Strip a string of all characters except A-Z and 0-9.  Upper case everything.
   */
  public static String stripNonAlphaNumericChars(String originalString) {
    String myString, outString;
    int i, thisChar;

    if (originalString == null) {
      return "";
    }

    // The string is upper-cased first, so lowercase letters survive the 'A'-'Z' / '0'-'9' test
    // below. Other characters, including non-ASCII letters, are dropped.
    myString = originalString.toUpperCase();
    outString = "";

    for (i = 0; i < myString.length(); i++) {
      thisChar = myString.charAt(i);
      if ( (thisChar >= 65 && thisChar <= 90) ||
      (thisChar >= 48 && thisChar <= 57) ) {
        outString = outString + myString.charAt(i);
      }
    }

    return outString;
  }

  /**
   * Determine if shipDate is between effectiveDate and expirationDate
   * (an empty expirationDate means no end)
   */
  public static boolean isWithinDateRange(String shipDate, String effectiveDate,
      String expirationDate) {
    if (null != shipDate && null != effectiveDate && null != expirationDate) {
      // compareTo is a character-by-character comparison, so it orders the two values only when
      // they have the same width. Hence the 8-character check. Both bounds are inclusive. A null
      // expirationDate returns false, but an empty one means no end.
      if (shipDate.length() == 8 && effectiveDate.length() == 8) {
        if (shipDate.compareTo(effectiveDate) >= 0) {
          if (expirationDate.equals("")) {
            return true;
          }
          else if (shipDate.compareTo(expirationDate) <= 0) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Return the position of the nth occurence of a string within a string
   *
   * @param str   String that the search will take place in
   * @param c     String that search will look for
   * @param n     Instance of occurence to return
   * @return index of the nth occurence if it is found or -1 if not found
   */
  public static int nthOccurrence(String str, String c, int n) {
	if (n <= 0) {
      return -1;
    }
	int pos = str.indexOf(c, 0);
	// n counts down, so n == 1 returns the first match. The search resumes at pos + 1, so
	// overlapping matches count: "aaa", "aa", 2 gives 1.
	while (--n > 0 && pos != -1) {
      pos = str.indexOf(c, pos + 1);
    }
	return pos;
  }

}
