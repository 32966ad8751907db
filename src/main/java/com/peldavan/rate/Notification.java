package com.peldavan.rate;

import java.io.Serializable;

/**
 * A coded message; a RatingException can be built from several.
 */
public class Notification implements Serializable {

	private int code;       // error code
	private String message; // message text

	private static final long serialVersionUID = 1L;

	public Notification(int code, String message) {
		super();
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
