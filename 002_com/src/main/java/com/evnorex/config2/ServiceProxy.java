package com.evnorex.config2;

import java.util.Hashtable;

/**
 * A proxy of a service, created by class name (ComponentFactory) and configured with the
 * properties of its policy.
 */
public interface ServiceProxy {

    void configure(Hashtable props) throws LoadException;
}
