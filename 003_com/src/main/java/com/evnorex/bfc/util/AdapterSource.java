package com.evnorex.bfc.util;

/**
 * Makes the objects a pool hands out (for the brain server, its store adapters).
 */
public interface AdapterSource {

    Object create() throws Exception;
}
