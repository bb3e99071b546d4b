package com.evnorex.core.cache.config;

/**
 * The keys and paths the window reads from its resources at start, kept for the rest of the program.
 */
public final class PathSettings {

    private static String enterpriseKey;
    private static String requestPath;
    private static String defaultPath;
    private static String currentMode;
    private static String dataPath;
    private static String defaultTitle;
    private static String helpPath;

    private PathSettings() {
    }

    public static synchronized void configure(String enterpriseKey, String requestPath, String defaultPath,
            String currentMode, String dataPath, String defaultTitle, String helpPath) {
        PathSettings.enterpriseKey = enterpriseKey;
        PathSettings.requestPath = requestPath;
        PathSettings.defaultPath = defaultPath;
        PathSettings.currentMode = currentMode;
        PathSettings.dataPath = dataPath;
        PathSettings.defaultTitle = defaultTitle;
        PathSettings.helpPath = helpPath;
    }
}
