/*
 * Routes leveled log messages from named Logger instances to one NglInterface held in a static
 * field and shared by all instances. One of the initLogger overloads must run before anything is
 * written; only the first call takes effect, and until then, or when the factory fails, the shared
 * instance is null and every call is silently dropped. Each level's short overloads fill in an
 * empty transaction id, a null throwable or a default code and forward to one full method per
 * level. That full method turns a null message into "" and either hands the throwable to NGL or
 * appends its text, using the RatingException error code when the throwable is exactly that class.
 */
package com.peldavan.rate.logging;

import com.peldavan.nxgen.ngl.v2.ientities.NglException;
import com.peldavan.nxgen.ngl.v2.ientities.NglInterface;
import com.peldavan.nxgen.ngl.v2.service.NglFactory;
import com.peldavan.rate.RatingException;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * This class implements a local Logger class for logging to the next generation logger.
 */
public class Logger {
    /**
     * Passed as the last argument of every NGL call, so entries carry the name given to getLogger.
     */
    private String loggerName = "";
    /**
     * Shared by every Logger instance; null until initLogger assigns it or if the factory throws.
     */
    private static NglInterface ngl = null;
    /**
     * Monitor held by both initLogger overloads so that concurrent first calls cannot both assign
     * ngl.
     */
    private static Boolean synchObject = new Boolean(true);
    /**
     * Once true, later initLogger calls do nothing, including after a failed factory call.
     */
    private static boolean isInited = false;
    /**
     * Records how initialization happened: true when an existing instance was supplied, false when
     * one was built from a property file.
     */
    private static boolean isFast = false;

    /**
     * Returns the shared instance, which is null before initialization or after a failed creation.
     */
    public NglInterface getNglLogger() {
        return ngl;
    }
    
    /**
     * Initializes the logger with an existing NGL instance. Only the first initialization takes effect.
     */
    public static void initLogger(NglInterface logger) {
        synchronized (Logger.synchObject) {
            if (!isInited) {
                isFast = true;
                ngl = logger;
                isInited = true;
            }
        }
    }
    
    /**
     * Initializes the logger by creating an NGL instance from a property file.
     * Only the first initialization takes effect; creation errors are not reported.
     */
    public static void initLogger(String propertyFile) {
        synchronized (Logger.synchObject) {
            if (!isInited) {
                isFast = false;
                try {
                    // Built from the given property file with the fixed second argument "crs"; an
                    // NglException leaves ngl null.
                    ngl = NglFactory.createNgl(propertyFile, "crs");
                } catch (NglException irex) {
                	StringWriter sw = new StringWriter();
                	PrintWriter pw = new PrintWriter(sw);
                	irex.printStackTrace(pw);
                }
                // Set even when creation failed, so no later call can retry initialization and
                // logging stays off.
                isInited = true;
            }
        }
    }
    
    /**
     * Instances are made only through getLogger.
     */
    private Logger() {
    }

    private Logger(String name) {
        super();
        loggerName = name;
    }

    /**
     * Returns a new object on each call with no caching; all of them write to the same shared ngl.
     */
    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    public void debug(String str) {
        debug("", str, null, false);
    }

    public void debug(String transactionId, String str) {
        debug(transactionId, str, null, false);
    }

    /**
     * A null throwable throws NullPointerException here, because its message is read before
     * forwarding; the same holds for every overload that takes only a Throwable.
     */
    public void debug(Throwable e) {
        debug("", e.getMessage(), e, true);
    }

    public void debug(String transactionId, Throwable e) {
        debug(transactionId, e.getMessage(), e, true);
    }

    public void debug(String transactionId, String str, Throwable e) {
        debug(transactionId, str, e, true);
    }

    /**
     * Null id and null text become "". Without a throwable the text is logged with code "-1". With
     * printStackTrace the throwable object is passed along; otherwise its text is appended to the
     * message. For example, a RatingException whose getErrorCode returns 42, logged with text
     * "load: " and printStackTrace false, produces "load: " plus its logging text with code "42".
     */
    public void debug(String transactionId, String str, Throwable e, boolean printStackTrace) {
        if (transactionId == null) {
        	transactionId = "";
        }

        if (str == null) {
        	str = "";
        }

        // Nothing is logged when ngl is null, which is the case before initLogger.
        if (ngl != null) {
            if (e == null) {
                ngl.debug(transactionId, str, "-1", loggerName);
            } else if (printStackTrace) {
                // The exact class name is compared, so a subclass of RatingException takes the
                // other branch and is logged with code "-1" and no cast.
                if (e.getClass().getName().equals("com.peldavan.rate.RatingException")) {
                    ngl.debug(transactionId, str, e, String.valueOf(((RatingException) e).getErrorCode()), loggerName);
                } else {
                    ngl.debug(transactionId, str, e, "-1", loggerName);
                }
            } else if (e.getClass().getName().equals("com.peldavan.rate.RatingException")) {
                ngl.debug(transactionId, str + ((RatingException) e).getLoggingText(), String.valueOf(((RatingException) e).getErrorCode()), loggerName);
            } else {
                ngl.debug(transactionId, str + e.getMessage(), "-1", loggerName);
            }
        }
    }

    public void info(String str) {
        info("", str, null, false);
    }

    public void info(String transactionId, String str) {
        info(transactionId, str, null, false);
    }

    /**
     * Passes printStackTrace as false, so the throwable is not handed to NGL and its text is
     * appended to the message instead.
     */
    public void info(Throwable e) {
        info("", e.getMessage(), e, false);
    }

    public void info(String transactionId, Throwable e) {
        info(transactionId, e.getMessage(), e, false);
    }

    /**
     * Passes printStackTrace as true, so with this overload the throwable object itself goes to
     * NGL.
     */
    public void info(String transactionId, String str, Throwable e) {
        info(transactionId, str, e, true);
    }

    public void info(String transactionId, String str, Throwable e, boolean printStackTrace) {
        if (transactionId == null) {
        	transactionId = "";
        }

        if (str == null) {
        	str = "";
        }

        if (ngl != null) {
            if (e == null) {
                ngl.info(transactionId, str, "-1", loggerName);
            } else if (printStackTrace) {
                if (e.getClass().getName().equals("com.peldavan.rate.RatingException")) {
                    ngl.info(transactionId, str, e, String.valueOf(((RatingException) e).getErrorCode()), loggerName);
                } else {
                    ngl.info(transactionId, str, e, "-1", loggerName);
                }
            } else if (e.getClass().getName().equals("com.peldavan.rate.RatingException")) {
                ngl.info(transactionId, str + ((RatingException) e).getLoggingText(), String.valueOf(((RatingException) e).getErrorCode()), loggerName);
            } else {
                ngl.info(transactionId, str + e.getMessage(), "-1", loggerName);
            }
        }
    }

    public void warn(String str) {
        warn("", str, null, false);
    }

    public void warn(String transactionId, String str) {
        warn(transactionId, str, null, false);
    }

    /**
     * Bypasses the full warn method and logs directly with an empty transaction id and the given
     * code; no throwable is involved.
     */
    public void warn(String str, int errorCode) {
        if (str == null) {
        	str = "";
        }

        if (ngl != null) {
            ngl.warn("", str, String.valueOf(errorCode), loggerName);
        }
    }

    public void warn(String transactionId, String str, int errorCode) {
        if (str == null) {
        	str = "";
        }

        if (ngl != null) {
            ngl.warn(transactionId, str, String.valueOf(errorCode), loggerName);
        }
    }

    public void warn(Throwable e) {
        warn("", e.getMessage(), e, true);
    }

    public void warn(String transactionId, Throwable e) {
        warn(transactionId, e.getMessage(), e, true);
    }

    public void warn(String transactionId, String str, Throwable e) {
        warn(transactionId, str, e, true);
    }

    /**
     * Unlike debug and info, a null transactionId is passed to NGL unchanged here. There is no
     * code parameter, so any throwable other than a RatingException is logged with "-1".
     */
    public void warn(String transactionId, String str, Throwable e, boolean printStackTrace) {
        if (str == null) {
        	str = "";
        }

        if (ngl != null) {
            if (e == null) {
                ngl.warn(transactionId, str, "-1", loggerName);
            } else if (printStackTrace) {
                if (e.getClass().getName().equals("com.peldavan.rate.RatingException")) {
                    ngl.warn(transactionId, str, e, String.valueOf(((RatingException) e).getErrorCode()), loggerName);
                } else {
                    ngl.warn(transactionId, str, e, "-1", loggerName);
                }
            } else if (e.getClass().getName().equals("com.peldavan.rate.RatingException")) {
                ngl.warn(transactionId, str + ((RatingException) e).getLoggingText(), String.valueOf(((RatingException) e).getErrorCode()), loggerName);
            } else {
                ngl.warn(transactionId, str + e.getMessage(), "-1", loggerName);
            }
        }
    }

    /**
     * Uses -1 as the code when the caller gives none.
     */
    public void error(String str) {
        error("", str, null, false, -1);
    }

    public void error(String transactionId, String str) {
        error(transactionId, str, null, false, -1);
    }

    public void error(String str, int errorCode) {
        error("", str, null, false, errorCode);
    }

    public void error(String transactionId, String str, int errorCode) {
        error(transactionId, str, null, false, errorCode);
    }

    public void error(Throwable e) {
        error("", e.getMessage(), e, true, -1);
    }

    public void error(String transactionId, Throwable e) {
        error(transactionId, e.getMessage(), e, true, -1);
    }

    public void error(String transactionId, String str, Throwable e) {
        error(transactionId, str, e, true, -1);
    }

    public void error(String str, Throwable e, boolean printStackTrace, int errorCode) {
        error("", str, e, printStackTrace, errorCode);
    }

    /**
     * The errorCode argument is used whenever there is no throwable or the throwable is not
     * exactly RatingException; a RatingException always supplies its own code. For example,
     * error("x", null, false, 7) sends "x" with code "7" and an empty transaction id.
     */
    public void error(String transactionId, String str, Throwable e, boolean printStackTrace, int errorCode) {
        if (str == null) {
        	str = "";
        }

        // This braceless if covers the whole if-else chain below, so nothing is logged at all
        // while ngl is null.
        if (ngl != null)
            if (e == null) {
                ngl.error(transactionId, str, String.valueOf(errorCode), loggerName);
            } else if (printStackTrace) {
                if (e.getClass().getName().equals("com.peldavan.rate.RatingException")) {
                    ngl.error(transactionId, str, e, String.valueOf(((RatingException) e).getErrorCode()), loggerName);
                } else {
                    ngl.error(transactionId, str, e, String.valueOf(errorCode), loggerName);
                }
            } else if (e.getClass().getName().equals("com.peldavan.rate.RatingException")) {
                ngl.error(transactionId, str + ((RatingException) e).getLoggingText(), String.valueOf(((RatingException) e).getErrorCode()), loggerName);
            } else {
                ngl.error(transactionId, str + e.getMessage(), String.valueOf(errorCode), loggerName);
            }
    }

    public void fatal(String str) {
        fatal("", str, null, false, -1);
    }

    public void fatal(String transactionId, String str) {
        fatal(transactionId, str, null, false, -1);
    }

    public void fatal(String transactionId, String str, int errorCode) {
        fatal(transactionId, str, null, false, errorCode);
    }

    public void fatal(Throwable e) {
        fatal("", e.getMessage(), e, true, -1);
    }

    public void fatal(String transactionId, Throwable e) {
        fatal(transactionId, e.getMessage(), e, true, -1);
    }

    public void fatal(String transactionId, String str, Throwable e) {
        fatal(transactionId, str, e, true, -1);
    }

    public void fatal(String str, Throwable e, boolean printStackTrace, int errorCode) {
        fatal("", str, e, printStackTrace, errorCode);
    }

    /**
     * Follows the same rules as the full error method: the given code applies except when a
     * RatingException supplies its own.
     */
    public void fatal(String transactionId, String str, Throwable e, boolean printStackTrace, int errorCode) {
        if (str == null) {
        	str = "";
        }

        if (ngl != null) {
            if (e == null) {
                ngl.fatal(transactionId, str, String.valueOf(errorCode), loggerName);
            } else if (printStackTrace) {
                if (e.getClass().getName().equals("com.peldavan.rate.RatingException")) {
                    ngl.fatal(transactionId, str, e, String.valueOf(((RatingException) e).getErrorCode()), loggerName);
                } else {
                    ngl.fatal(transactionId, str, e, String.valueOf(errorCode), loggerName);
                }
            } else if (e.getClass().getName().equals("com.peldavan.rate.RatingException")) {
                ngl.fatal(transactionId, str + ((RatingException) e).getLoggingText(), String.valueOf(((RatingException) e).getErrorCode()), loggerName);
            } else {
                ngl.fatal(transactionId, str + e.getMessage(), String.valueOf(errorCode), loggerName);
            }
        }
    }
}
