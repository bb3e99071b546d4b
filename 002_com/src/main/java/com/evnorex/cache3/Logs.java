package com.evnorex.cache3;

import java.util.ResourceBundle;

/**
 * Holds the resource bundle from which the servlet-era cache server takes the texts of its log
 * messages; the servlet that loads the bundle sets it here.
 */
public final class Logs {
    private static ResourceBundle resources;

    public static synchronized void setResources(ResourceBundle bundle) {
        resources = bundle;
    }
}
