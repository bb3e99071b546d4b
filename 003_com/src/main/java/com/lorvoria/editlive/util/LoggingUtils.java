package com.lorvoria.editlive.util;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.registry.AbstractRegistry;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Sets how much the editor logs. Levels are named "error", "debug" or "http" (debug output with
 * the HTTP traffic as well); the "debug_level" registry property holds a level chosen earlier.
 */
public class LoggingUtils {

    private static final String EDITOR_LOGGER = "com.lorvoria";
    private static final String HTTP_LOGGER = "httpclient.wire";

    private LoggingUtils() {
    }

    /** @return true when a level is already set for the editor's logs */
    public static boolean isLogLevelSet() {
        return Logger.getLogger(EDITOR_LOGGER).getLevel() != null;
    }

    public static void setDebugLevel(String level) {
        if ("http".equalsIgnoreCase(level)) {
            Logger.getLogger(EDITOR_LOGGER).setLevel(Level.DEBUG);
            Logger.getLogger(HTTP_LOGGER).setLevel(Level.DEBUG);
        } else {
            Logger.getLogger(EDITOR_LOGGER).setLevel(Level.toLevel(level, Level.ERROR));
            Logger.getLogger(HTTP_LOGGER).setLevel(Level.ERROR);
        }
    }

    /** Sets the level that the registry's "debug_level" property holds, if any. */
    public static void setDebugLevelFromRegistry() {
        try {
            AbstractRegistry registry = EditorCommandHandler.getRegistry();
            String level = registry == null ? null : registry.getProperty("debug_level");
            if (level != null) {
                setDebugLevel(level);
            }
        } catch (Exception e) {
            // Without a registry the level stays as it is.
        }
    }

    public static void enableDebugging() {
        setDebugLevel("debug");
    }
}
