/*
 * Stand-in for the NGL logging library (com.peldavan.nxgen.ngl.v2), which no
 * registry serves: only the members that the project calls or overrides.
 */
package com.peldavan.nxgen.ngl.v2.ientities;

/**
 * A logger of the NGL library. The overloads that logging.Logger calls are
 * abstract; the others have empty default bodies.
 */
public interface NglInterface {

	/** Logs a debug message with a transaction id. */
	void debug(String TrxnId, String message, String errCode, String unqualifiedClassMethod);

	/** Logs a debug message with a transaction id and an object, such as a Throwable. */
	void debug(String TrxnId, String message, Object object, String errCode, String unqualifiedClassMethod);

	default void debug(String message, String errCode, String unqualifiedClassMethod) {
	}

	default void debug(String message, Object object, String errCode, String unqualifiedClassMethod) {
	}

	default void debug(String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	default void debug(String TrxnId, String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	default boolean debugActive() {
		return false;
	}

	/** Logs an info message with a transaction id. */
	void info(String TrxnId, String message, String errCode, String unqualifiedClassMethod);

	/** Logs an info message with a transaction id and an object, such as a Throwable. */
	void info(String TrxnId, String message, Object object, String errCode, String unqualifiedClassMethod);

	default void info(String message, String errCode, String unqualifiedClassMethod) {
	}

	default void info(String message, Object object, String errCode, String unqualifiedClassMethod) {
	}

	default void info(String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	default void info(String TrxnId, String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	default boolean infoActive() {
		return false;
	}

	/** Logs a warn message with a transaction id. */
	void warn(String TrxnId, String message, String errCode, String unqualifiedClassMethod);

	/** Logs a warn message with a transaction id and an object, such as a Throwable. */
	void warn(String TrxnId, String message, Object object, String errCode, String unqualifiedClassMethod);

	default void warn(String message, String errCode, String unqualifiedClassMethod) {
	}

	default void warn(String message, Object object, String errCode, String unqualifiedClassMethod) {
	}

	default void warn(String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	default void warn(String TrxnId, String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	default boolean warnActive() {
		return false;
	}

	/** Logs an error message with a transaction id. */
	void error(String TrxnId, String message, String errCode, String unqualifiedClassMethod);

	/** Logs an error message with a transaction id and an object, such as a Throwable. */
	void error(String TrxnId, String message, Object object, String errCode, String unqualifiedClassMethod);

	default void error(String message, String errCode, String unqualifiedClassMethod) {
	}

	default void error(String message, Object object, String errCode, String unqualifiedClassMethod) {
	}

	default void error(String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	default void error(String TrxnId, String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	default boolean errorActive() {
		return false;
	}

	/** Logs a fatal message with a transaction id. */
	void fatal(String TrxnId, String message, String errCode, String unqualifiedClassMethod);

	/** Logs a fatal message with a transaction id and an object, such as a Throwable. */
	void fatal(String TrxnId, String message, Object object, String errCode, String unqualifiedClassMethod);

	default void fatal(String message, String errCode, String unqualifiedClassMethod) {
	}

	default void fatal(String message, Object object, String errCode, String unqualifiedClassMethod) {
	}

	default void fatal(String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	default void fatal(String TrxnId, String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	default boolean fatalActive() {
		return false;
	}

	default void trace(String TrxnId, String message, String errCode, String unqualifiedClassMethod) {
	}

	default void trace(String TrxnId, String message, Object object, String errCode, String unqualifiedClassMethod) {
	}

	default void trace(String TrxnId, String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	default String getHostName() {
		return null;
	}

	default int getLevel() {
		return 0;
	}

	default VersionId getVersionId() {
		return null;
	}
}
