/*
 * Carries one or more errors as two parallel arrays, numeric codes and messages, that are kept the
 * same length. Every constructor ends in initArrays, which supplies GENERAL_ERROR for missing
 * codes and empty strings for missing messages, and pads the shorter array to match the longer.
 * addError appends to both arrays together, and getLoggingText walks them by index, which depends
 * on that alignment. The first message also becomes the standard exception message, except in the
 * Notification constructor, which sets none.
 */
package com.peldavan.rate;

/**
 *        Thrown when Rating code encounters an error; contains pointers
 *        to any underlying exceptions and a set of appropriate
 *        errorCodes and message Strings
 * 
 * @see         java.lang.Exception
 */
public class RatingException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Returned by the overridden getCause in place of the superclass's own cause.
     */
    Throwable rootCause = null;
    String[] msgs = null;
    int[] errorCodes = null;
    private String mode;

    /**
     * Error code for an unknown error
     */
    public final static int GENERAL_ERROR = 999;

    public RatingException() {
        this(new String[]{""});
    }

    public RatingException(String msg)
    {
        this(msg == null ? new String[]{""} : new String[]{msg});
    }

    public RatingException(Throwable t)
    {
        this(t.getMessage() == null ? new String[]{""} : new String[]{t.getMessage()});
        // Keeps t as the cause and uses its message, or an empty string when it has none.
        rootCause = t;
    }

    public RatingException(int errorCode, String msg) {
        this(new int[]{errorCode}, msg == null ? new String[]{""} : new String[]{msg});
    }

    public RatingException(int errorCode, String msg, Exception cause) {
        this(new int[]{errorCode}, msg == null ? new String[]{""} : new String[]{msg}, cause);
    }

    public RatingException(String[] msgs) {
        super((msgs != null && msgs.length > 0) ? msgs[0] : "");
        initArrays(null, msgs);
    }

    public RatingException(int[] errorCodes, String[] msgs) {
        super((msgs != null && msgs.length > 0) ? msgs[0] : "");
        initArrays(errorCodes, msgs);
    }

    public RatingException(int[] errorCodes, String[] msgs, Exception cause) {
        super((msgs != null && msgs.length > 0) ? msgs[0] : "");
        initArrays(errorCodes, msgs);
        rootCause = cause;
    }

    /** Enable construction from an array of Notifications */
    public RatingException(Notification[] notes) {

        // No super(message) call here, so getMessage stays null even though msgs is filled from
        // the notifications; a null array falls back to a single GENERAL_ERROR with an empty
        // message.
        if (notes == null) {
            initArrays(null, null);
        }
        else {
            int[] errorCodes = new int[notes.length];
            String[] msgs = new String[notes.length];
            for (int i=0; i < notes.length; ++i) {
                errorCodes[i] = notes[i].getCode();
                msgs[i] = notes[i].getMessage();
            }
            initArrays(errorCodes, msgs);
        }
    }

    private void initArrays(int[] errorCodes, String[] msgs) {

        // Example: codes {101, 102} with msgs {"a"} give msgs {"a", ""}, and codes null with msgs
        // {"x", "y"} give codes {999, 999}.
        if (errorCodes == null || errorCodes.length < 1) {
            errorCodes = new int[] {GENERAL_ERROR};
        }
        int size = errorCodes.length;
        if (msgs == null || msgs.length < 1) {
            msgs = new String[] {""};
        }
        if (msgs.length > size) {
            size = msgs.length;
        }
        // Copies into fresh arrays, so later changes to the caller's arrays do not reach this
        // exception.
        this.errorCodes = new int[size];
        System.arraycopy(errorCodes, 0, this.errorCodes, 0, errorCodes.length);
        for (int i=errorCodes.length; i < size; ++i) {
            this.errorCodes[i] = GENERAL_ERROR;
        }
        this.msgs = new String[size];
        System.arraycopy(msgs, 0, this.msgs, 0, msgs.length);
        for (int i=msgs.length; i < size; ++i) {
            this.msgs[i] = "";
        }
    }

    public void addError(int code, String message) {

        if (message == null) {
            message = "";
        }
        // Grows each array by one and keeps the two aligned; a null message is stored as an empty
        // string.
        int[] tempCodes = new int[errorCodes.length + 1];
        System.arraycopy(errorCodes, 0, tempCodes, 0, errorCodes.length);
        tempCodes[errorCodes.length] = code;
        errorCodes = tempCodes;

        String[] tempStrings = new String[msgs.length + 1];
        System.arraycopy(msgs, 0, tempStrings, 0, msgs.length);
        tempStrings[msgs.length] = message;
        msgs = tempStrings;
    }

    public int getErrorCode() {
        // initArrays ensures at least one entry, so index 0 exists.
        return errorCodes[0];
    }

    public int[] getAllErrorCodes() {
        // Returns the internal array, not a copy.
        return errorCodes;
    }

    public String[] getAllMessages() {
        return msgs;
    }

    public Throwable getCause() {
        return rootCause;
    }

    public String getMode() {
        return mode;
    }
    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getLoggingText() {

        // Example: codes {101, 999} with messages {"a", ""} give "RatingException: [101] a", a
        // newline, then "[999] ", with no trailing newline.
        String msg = "RatingException: ";
        for (int i=0; i < errorCodes.length; ++i) {
            msg += "[" + errorCodes[i] + "] " + msgs[i];
            if (i < errorCodes.length - 1) {
                msg += "\n";
            }
        }
        return msg;
    }
}
