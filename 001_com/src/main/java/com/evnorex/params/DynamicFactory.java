/*
 * Builds a Configurable from a parameter table. The constructor takes a class name out of the
 * table and removes that entry. create loads the class with ClassInstantiator, casts it to
 * Configurable and configures it with the remaining entries.
 */
package com.evnorex.params;

import com.evnorex.cache.ClassInstantiator;

import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class DynamicFactory {

	private String className = null;
	private Hashtable params = null;
	// ----------------------------------------------------------------------
	public Configurable create()
			throws ClassNotFoundException,
			InstantiationException,
			IllegalAccessException,
			FactoryException {
		Configurable item = null;
		ClassInstantiator instantiator = new ClassInstantiator(className);
		// A class that is not a Configurable fails here with ClassCastException, after it has been
		// instantiated.
		item = (Configurable) instantiator.instantiate();
		item.configure(params);
		return item;
	}
	// ----------------------------------------------------------------------
	public DynamicFactory (Hashtable params) {
		// The name is read before the entry is removed. The same Hashtable object is kept, so the
		// caller sees the removal.
		className = (String) params.get (
				StringDecryptor.decryptXorString(""));
		this.params = params;
		this.params.remove (StringDecryptor.decryptXorString(""));
	}
	// ----------------------------------------------------------------------
}
