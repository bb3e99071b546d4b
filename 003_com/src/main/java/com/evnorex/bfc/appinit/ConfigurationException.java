package com.evnorex.bfc.appinit;

/**
 * A required setting is missing from the application configuration.
 */
public class ConfigurationException extends Exception {

    public ConfigurationException(String message) {
        super(message);
    }
}
