package com.evnorex.params;

import java.util.Hashtable;

/**
 * An object that DynamicFactory creates by class name and then configures with the
 * parameters left after the class name is taken out.
 */
public interface Configurable {

	void configure(Hashtable params) throws FactoryException;
}
