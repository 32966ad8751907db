/*
 * Checks how RatingException pairs error codes with messages, builds itself from notifications and
 * wraps a cause.
 */
package com.peldavan.rate;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class RatingExceptionTest {

	@Test
	void codesAndMessagesArePairedAndPadded() {
		// One code for two messages: the missing code is filled with GENERAL_ERROR, and addError
		// with a null message adds an empty string, so both arrays reach length three.
		RatingException e = new RatingException(new int[] { 5 }, new String[] { "a", "b" });
		e.addError(7, null);
		assertArrayEquals(new int[] { 5, RatingException.GENERAL_ERROR, 7 }, e.getAllErrorCodes());
		assertArrayEquals(new String[] { "a", "b", "" }, e.getAllMessages());
		assertEquals("a", e.getMessage());
	}

	@Test
	void notificationsBecomeErrors() {
		RatingException e = new RatingException(new Notification[] {
				new Notification(200, RateDefs.ERROR_200), new Notification(905, RateDefs.ERROR_905) });
		assertEquals(200, e.getErrorCode());
		// The first notification gives the error code; the logging text lists each one as [code]
		// message on its own line, and a null array leaves only [999] with an empty message.
		assertEquals("RatingException: [200] " + RateDefs.ERROR_200 + "\n[905] " + RateDefs.ERROR_905, e.getLoggingText());

		RatingException none = new RatingException((Notification[]) null);
		assertEquals("RatingException: [999] ", none.getLoggingText());
	}

	@Test
	void aWrappedThrowableIsTheCause() {
		IllegalStateException cause = new IllegalStateException("broken");
		RatingException e = new RatingException(cause);
		assertSame(cause, e.getCause());
		assertEquals("broken", e.getMessage());
	}
}
