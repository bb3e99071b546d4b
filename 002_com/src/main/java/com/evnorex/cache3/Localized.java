package com.evnorex.cache3;

/**
 * Marks a servlet or message of the servlet-era cache server that takes its texts from the
 * resource bundle in the servlet context.
 */
public interface Localized {
}
