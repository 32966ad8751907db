package com.peldavan.rate.service;

import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This class is responsible for tracking the emulated CRS version and the
 * features enabled for a particular CRS version. Features and the versions
 * they are enabled for are kept in a simple 2D array.
 */
public class VersionController {
	/**
	 * Default emulated version. The CRSV.version file takes precedence.
	 */
	private static final String DEFAULT_EMULATED_VERSION = "crsv2310";

	private static final String EMULATED_VERSION_KEY = "emulated.version";

	/**
	 * These are all the currently controlled features.
	 */
	public static final String CEF_TIERED_DISCOUNTS = "cef.tiered.discounts";

	private static String emulatedVersion = null;

	private static VersionController singleton = null;

	/**
	 * Stays null until getInstance has run.
	 */
	public static String getEmulatedVersion() {
		return emulatedVersion;
	}

	/**
	 * Each row is a feature key followed by every version it is enabled for. isEnabled checks
	 * columns 1 onward.
	 */
	private static final String control[][] = new String[][]
	/* feature version 1 ... versionN */
	{ { CEF_TIERED_DISCOUNTS, "crsv2310", "crsv2270", "crsv2210", "crsv2170",
			"crsv2110", "crsv1970", "crsv1910" }, };

	/**
	 * Private constructor; instances are obtained through getInstance.
	 */
	private VersionController() {
	}

	private static Properties properties = null;

	public static VersionController getInstance(String propertiesDirectory) {
		return getInstance(propertiesDirectory, DEFAULT_EMULATED_VERSION);
	}

	public static VersionController getInstance(String propertiesDirectory,
			String defaultEmulatedVersion) {
		// Only the first call reads CRSV.version. Later calls return the same instance and ignore
		// both arguments.
		if (singleton == null) {
			properties = new Properties();
			try (FileInputStream in = new FileInputStream(propertiesDirectory
					+ "/CRSV.version")) {
				properties.load(in);

				// try to get the version, on exception
				// revert to default
				emulatedVersion = properties.getProperty(EMULATED_VERSION_KEY,
						defaultEmulatedVersion);

				// walk all keys other than the version key and match them
				// against the controlled features
				Enumeration e = properties.keys();
				while (e.hasMoreElements()) {
					String key = (String) e.nextElement();
					if (!key.equals(EMULATED_VERSION_KEY)) {

						for (int i = 0; i < control.length; i++) {
							if (control[i][0].equals(key)) {
								// builds a copy of the feature entry; the copy is not stored
								String controlEntry[] = new String[1 + control[0].length];
								controlEntry[0] = key;
								System.arraycopy(control[i], 1, controlEntry, 1,
										control[i].length - 1);
							}

						}

					}
				}

			} catch (Exception e) {
				// Any failure, including a missing CRSV.version file, falls back to the default
				// version. The instance is still created.
				emulatedVersion = defaultEmulatedVersion;
			}

			singleton = new VersionController();
		}
		return singleton;
	}

	/**
	 * Returns whether or not a given feature is enabled
	 * 
	 * @param feature
	 *            the feature to check for
	 * @return whether or not it is enabled
	 */
	public static boolean isEnabled(String feature) {
		for (int i = 0; i < control.length; i++) {
			String[] controlLine = control[i];
			if (controlLine[0].equals(feature)) {
				for (int j = 1; j < controlLine.length; j++) {
					// Versions compare case-insensitively. A null emulatedVersion never matches,
					// so features read as disabled before getInstance.
					if (controlLine[j].equalsIgnoreCase(emulatedVersion)) {
						return true;
					}
				}
			}
		}
		// Unknown feature names are reported as disabled.
		return false;
	}

}
