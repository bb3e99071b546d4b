package com.evnorex.config2;

import java.util.Hashtable;

/**
 * A connection to a service, created by class name (ModuleFactory) and configured with the
 * properties of its descriptor.
 */
public interface ServiceConnection {

    void configure(Hashtable props) throws LoadException;
}
