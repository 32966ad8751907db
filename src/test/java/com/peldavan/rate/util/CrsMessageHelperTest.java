/*
 * Checks how CrsMessageHelper splits messages shaped as "[ code ] text", and how it merges message
 * lists into a RateResponse.
 */
package com.peldavan.rate.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peldavan.rate.RateResponse;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CrsMessageHelperTest {

	@Test
	void messageCodeAndTextComeFromAWellFormedMessage() {
		assertEquals("123", CrsMessageHelper.getMessageCode("[ 123 ] Bad weight"));
		assertEquals("Bad weight", CrsMessageHelper.getMessageText("[ 123 ] Bad weight"));
		// With the brackets out of order no code is found, and the text is the whole message
		// trimmed.
		assertEquals("", CrsMessageHelper.getMessageCode("] no code ["));
		assertEquals("] no code [", CrsMessageHelper.getMessageText(" ] no code [ "));
		// A code of "[x" comes out as empty brackets, with the text joined right after them.
		assertEquals("[]text", CrsMessageHelper.createCrsMessage("[x", "text"));
	}

	@Test
	void setMessagesOnRateResponseSetsNotificationsExistingAndDebugMessages() {
		RateResponse response = new RateResponse();
		response.setMessages(new String[] { "existing" });

		// The result lists the notifications first, then the messages the response already had,
		// then the debug messages.
		CrsMessageHelper.setMessagesOnRateResponse(response, new ArrayList<>(Arrays.asList("note")),
				new ArrayList<>(Arrays.asList("debug")));

		assertArrayEquals(new String[] { "note", "existing", "debug" }, response.getMessages());
	}
}
