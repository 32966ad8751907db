/*
 * Implements NglConstructable with empty bodies, so every debug, info, warn, error, fatal and
 * trace call discards its arguments and every setter leaves no trace. Each level's active check
 * returns false, and the level, host name and version queries return 0, null and null, so code
 * using these results must cope with null.
 */
package com.peldavan.rate.logging;

import com.peldavan.nxgen.ngl.v2.ientities.NglConstructable;
import com.peldavan.nxgen.ngl.v2.ientities.VersionId;

public class NoOpLogger implements NglConstructable {

	/**
	 * Forms without a transaction id take the message, the error code and the class-method name.
	 */
	@Override
	public void debug(String message, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void debug(String message, Object object, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void debug(String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	/**
	 * Forms with a leading transaction id; the ones after it also accept one object or an object
	 * array, all ignored.
	 */
	@Override
	public void debug(String TrxnId, String message, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void debug(String TrxnId, String message, Object object, String errCode,
			String unqualifiedClassMethod) {
	}

	@Override
	public void debug(String TrxnId, String message, Object[] objects, String errCode,
			String unqualifiedClassMethod) {
	}

	/**
	 * Always false, so a caller that checks this before building a debug message skips that work.
	 */
	@Override
	public boolean debugActive() {
		return false;
	}

	@Override
	public void error(String message, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void error(String message, Object object, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void error(String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void error(String TrxnId, String message, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void error(String TrxnId, String message, Object object, String errCode,
			String unqualifiedClassMethod) {
	}

	@Override
	public void error(String TrxnId, String message, Object[] objects, String errCode,
			String unqualifiedClassMethod) {
	}

	/**
	 * Error and fatal messages are reported as inactive too, not only the lower levels.
	 */
	@Override
	public boolean errorActive() {
		return false;
	}

	@Override
	public void fatal(String message, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void fatal(String message, Object object, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void fatal(String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void fatal(String TrxnId, String message, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void fatal(String TrxnId, String message, Object object, String errCode,
			String unqualifiedClassMethod) {
	}

	@Override
	public void fatal(String TrxnId, String message, Object[] objects, String errCode,
			String unqualifiedClassMethod) {
	}

	@Override
	public boolean fatalActive() {
		return false;
	}

	@Override
	public String getHostName() {
		// Returns null rather than a name, so a caller must not dereference the result.
		return null;
	}

	@Override
	public int getLevel() {
		// Stays 0 whatever is passed to setLevel, because nothing is stored.
		return 0;
	}

	@Override
	public VersionId getVersionId() {
		// Returns null; no version object is ever created.
		return null;
	}

	@Override
	public void info(String message, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void info(String message, Object object, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void info(String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void info(String TrxnId, String message, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void info(String TrxnId, String message, Object object, String errCode,
			String unqualifiedClassMethod) {
	}

	@Override
	public void info(String TrxnId, String message, Object[] objects, String errCode,
			String unqualifiedClassMethod) {
	}

	@Override
	public boolean infoActive() {
		return false;
	}

	/**
	 * Ignored, like setPropertyFileName below, so no configuration changes any later result.
	 */
	@Override
	public void setAppName(String appName) {
	}

	@Override
	public void setLevel(String level) {
	}

	@Override
	public void setPropertyFileName(String propertyFileName) {
	}

	/**
	 * Each of the three trace overloads takes a transaction id, and no trace active check is
	 * overridden among these methods.
	 */
	@Override
	public void trace(String TrxnId, String message, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void trace(String TrxnId, String message, Object object, String errCode,
			String unqualifiedClassMethod) {
	}

	@Override
	public void trace(String TrxnId, String message, Object[] objects, String errCode,
			String unqualifiedClassMethod) {
	}

	@Override
	public void warn(String message, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void warn(String message, Object object, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void warn(String message, Object[] objects, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void warn(String TrxnId, String message, String errCode, String unqualifiedClassMethod) {
	}

	@Override
	public void warn(String TrxnId, String message, Object object, String errCode,
			String unqualifiedClassMethod) {
	}

	@Override
	public void warn(String TrxnId, String message, Object[] objects, String errCode,
			String unqualifiedClassMethod) {
	}

	/**
	 * Returns false, matching the other levels, so no level is ever reported as active.
	 */
	@Override
	public boolean warnActive() {
		return false;
	}

}
