package com.evnorex.params;

import java.util.Hashtable;

/**
 * A component that ComponentFactory creates by class name and then configures with the
 * parameters left after the class name is taken out.
 */
public interface Item {

	void configure(Hashtable params) throws FactoryException;
}
