package com.evnorex.cache;

import java.util.ResourceBundle;

/**
 * Holds the resource bundle that the servlets' messages are localized with; the bootstrap
 * servlet sets it once it has loaded the bundle named in its configuration.
 */
public final class MessageLocalizer {

    private static ResourceBundle bundle = null;

    public static synchronized void setBundle(ResourceBundle resourceBundle) {
        bundle = resourceBundle;
    }
}
