/*
 * Stand-in for the NGL logging library (com.peldavan.nxgen.ngl.v2), which no
 * registry serves: only the members that the project calls or overrides.
 */
package com.peldavan.nxgen.ngl.v2.service;

import com.peldavan.nxgen.ngl.v2.ientities.NglException;
import com.peldavan.nxgen.ngl.v2.ientities.NglInterface;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Creates NGL loggers from a property file: ngl.level (DEBUG, INFO, WARN,
 * ERROR, FATAL; INFO when unset) and ngl.file (standard error when unset).
 */
public class NglFactory {

	/**
	 * Creates a logger that writes one line a call at or above the configured level.
	 *
	 * @param propertyFile the property file with the ngl.* keys
	 * @param appName the application name written on each line
	 * @return the logger
	 * @throws NglException when the property file cannot be read
	 */
	public static NglInterface createNgl(String propertyFile, String appName) throws NglException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(propertyFile)) {
			properties.load(in);
		} catch (IOException e) {
			throw new NglException("Cannot read " + propertyFile, e);
		}
		return new LineLogger(appName, properties.getProperty("ngl.level", "INFO"), properties.getProperty("ngl.file", ""));
	}

	/**
	 * Writes level, app name, transaction id, error code, logger name and
	 * message on one line, then the stack trace of a Throwable passed.
	 */
	private static class LineLogger implements NglInterface {
		private static final List<String> LEVELS = Arrays.asList("DEBUG", "INFO", "WARN", "ERROR", "FATAL");

		private final String appName;
		private final int level;
		private final String fileName;

		LineLogger(String appName, String levelName, String fileName) {
			int index = LEVELS.indexOf(levelName.trim().toUpperCase());
			this.appName = appName;
			this.level = index < 0 ? LEVELS.indexOf("INFO") : index;
			this.fileName = fileName.trim();
		}

		private void write(String levelName, String trxnId, String message, Object object, String errCode, String loggerName) {
			if (LEVELS.indexOf(levelName) < level) {
				return;
			}
			StringWriter text = new StringWriter();
			PrintWriter out = new PrintWriter(text);
			out.println(String.join(" | ", levelName, appName, trxnId, errCode, loggerName, message));
			if (object instanceof Throwable) {
				((Throwable) object).printStackTrace(out);
			}
			out.flush();
			append(text.toString());
		}

		private synchronized void append(String text) {
			if (fileName.isEmpty()) {
				System.err.print(text);
				return;
			}
			try (Writer writer = new FileWriter(fileName, true)) {
				writer.write(text);
			} catch (IOException e) {
				System.err.print(text);
			}
		}

		public void debug(String trxnId, String message, String errCode, String loggerName) {
			write("DEBUG", trxnId, message, null, errCode, loggerName);
		}

		public void debug(String trxnId, String message, Object object, String errCode, String loggerName) {
			write("DEBUG", trxnId, message, object, errCode, loggerName);
		}

		public void info(String trxnId, String message, String errCode, String loggerName) {
			write("INFO", trxnId, message, null, errCode, loggerName);
		}

		public void info(String trxnId, String message, Object object, String errCode, String loggerName) {
			write("INFO", trxnId, message, object, errCode, loggerName);
		}

		public void warn(String trxnId, String message, String errCode, String loggerName) {
			write("WARN", trxnId, message, null, errCode, loggerName);
		}

		public void warn(String trxnId, String message, Object object, String errCode, String loggerName) {
			write("WARN", trxnId, message, object, errCode, loggerName);
		}

		public void error(String trxnId, String message, String errCode, String loggerName) {
			write("ERROR", trxnId, message, null, errCode, loggerName);
		}

		public void error(String trxnId, String message, Object object, String errCode, String loggerName) {
			write("ERROR", trxnId, message, object, errCode, loggerName);
		}

		public void fatal(String trxnId, String message, String errCode, String loggerName) {
			write("FATAL", trxnId, message, null, errCode, loggerName);
		}

		public void fatal(String trxnId, String message, Object object, String errCode, String loggerName) {
			write("FATAL", trxnId, message, object, errCode, loggerName);
		}
	}
}
