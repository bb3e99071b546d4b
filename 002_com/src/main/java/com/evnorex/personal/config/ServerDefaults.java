package com.evnorex.personal.config;

/**
 * Defaults for the server that a project's settings name when the project stores none.
 */
public final class ServerDefaults {

    /** The project server runs on this machine unless the settings say otherwise. */
    private static final String LOCAL_HOST = "localhost";

    private ServerDefaults() {
    }

    public static String getAddress() {
        return LOCAL_HOST;
    }
}
