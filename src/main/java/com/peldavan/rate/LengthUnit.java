package com.peldavan.rate;

/**
 * The units of a Length.
 */
public enum LengthUnit {
	IN, CM
}
