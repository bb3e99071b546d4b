package com.evnorex.cache;

/**
 * Marks a servlet or message of the servlet-era server that is set up from the servlet's
 * configuration (its message bundle).
 */
public interface Configurable {
}
