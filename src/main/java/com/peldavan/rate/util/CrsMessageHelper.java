package com.peldavan.rate.util;

import com.peldavan.rate.RateResponse;

import java.util.ArrayList;

/**
 * This class provides helper methods for working with CRS message codes and
 * text.
 * 
 */
public class CrsMessageHelper {

	/**
	 * Returns the trimmed text between the first "[" and the first "]". For example, "[ E12 ] Bad
	 * zip" gives "E12". Null or malformed input gives "".
	 */
	public static String getMessageCode(String crsMessage) {
		if (crsMessage == null) {
			return "";
		}

		String errorCode = "";

		int indexOfOpeningBracket = crsMessage.indexOf("[");
		int indexOfClosingBracket = crsMessage.indexOf("]");
		// if the message is in a well formed format
		if (isWellFormed(crsMessage)) {
			errorCode = crsMessage.substring(indexOfOpeningBracket + 1,
					indexOfClosingBracket).trim();
		}
		return errorCode;
	}

	/**
	 * Returns the Message Text that is embedded within a CRS message. The text
	 * is whatever follows the "]".
	 * 
	 * @param crsMessage
	 * @return the message text
	 */
	public static String getMessageText(String crsMessage) {
		if (crsMessage == null) {
			return "";
		}
		String message = "";
		int closingBracketIndex = crsMessage.indexOf("]");

		// "[E1] Bad zip" gives "Bad zip". "Bad] [x" has its first "]" before its first "[", so the
		// whole string is returned.
		if (!isWellFormed(crsMessage)) {
			// not well formed: the whole (trimmed) string is returned
			closingBracketIndex = -1;
		}

		message = crsMessage.substring(closingBracketIndex + 1).trim();
		return message;
	} // getMessageText


	/**
	 * Builds a new error message using a supplied message code and message
	 * text.
	 * 
	 * @param code
	 * @param message
	 * @return the full message string
	 */
	public static String createCrsMessage(String code, String message) {
		// A code holding a bracket is dropped so getMessageCode can split the result again.
		// ("E1","x") gives "[E1]x".
		if (code == null
				|| Text.stringContains(code, "]")
				|| Text.stringContains(code, "[")) {
			code = "";
		}
		if (message == null) {
			message = "";
		}

		return "[" + code + "]" + message;
	} // createCrsMessage

	private static boolean isWellFormed(String crsMessage) {
		// well formed: contains "[" followed later by "]"
		int indexOfOpeningBracket = crsMessage.indexOf("[");
		int indexOfClosingBracket = crsMessage.indexOf("]");
		// Only the first "[" and the first "]" are compared. Later brackets are ignored.
		if (indexOfOpeningBracket != -1 && indexOfClosingBracket != -1
				&& indexOfOpeningBracket < indexOfClosingBracket) {
			return true;
		}
		return false;
	}

	/**
	 * Appends the response's existing messages and the debug notifications to
	 * 'notifications' and sets the result as the messages of the passed in
	 * RateResponse object.
	 * 
	 * @param response
	 *            the response whose messages are set
	 * @param notifications
	 *            the list of messages to extend
	 * @param debugNotifications
	 *            contains debug notifications; may be null
	 */
	public static void setMessagesOnRateResponse(final RateResponse response,
			final ArrayList notifications,
			final ArrayList debugNotifications) {
		// Mutates notifications. The caller's entries come first, then the response's existing
		// messages, then the debug ones. Both response and notifications must be non-null.
		final String[] messages = response.getMessages();
		if (messages != null && messages.length > 0) {
			for (int i = 0; i < messages.length; i++) {
				notifications.add(messages[i]);
			}
		}
		if (debugNotifications != null) {
			notifications.addAll(debugNotifications);
		}
		response
				.setMessages((String[]) notifications.toArray(new String[notifications
						.size()]));
	}

}
