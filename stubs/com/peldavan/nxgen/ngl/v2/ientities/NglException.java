/*
 * Stand-in for the NGL logging library (com.peldavan.nxgen.ngl.v2), which no
 * registry serves: only the members that the project calls or overrides.
 */
package com.peldavan.nxgen.ngl.v2.ientities;

/**
 * Thrown when an NGL logger cannot be created.
 */
public class NglException extends Exception {
	private static final long serialVersionUID = 1L;

	public NglException(String message, Throwable cause) {
		super(message, cause);
	}
}
