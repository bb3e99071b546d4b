/*
 * Builds an Item from a parameter table. The constructor takes a class name out of the table and
 * removes that entry. create then loads that class through ClassInstantiator, casts it to Item and
 * passes it the rest of the table through configure.
 */
package com.evnorex.params;

import com.evnorex.cache.ClassInstantiator;

import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class ComponentFactory {

	private String className = null;
	private Hashtable params = null;
	// ----------------------------------------------------------------------
	public Item create()
			throws ClassNotFoundException,
			InstantiationException,
			IllegalAccessException,
			FactoryException {
		Item item = null;
		ClassInstantiator instantiator = new ClassInstantiator(className);
		// A class that is not an Item fails here with ClassCastException, after an instance has
		// already been made.
		item = (Item) instantiator.instantiate();
		item.configure(params);
		return item;
	}
	// ----------------------------------------------------------------------
	public ComponentFactory (Hashtable params) {
		// The name is read before its entry is removed, so it is kept. The caller's own Hashtable
		// is stored and changed, not copied.
		className = (String) params.get (
				StringDecryptor.decryptXorString(""));
		this.params = params;
		this.params.remove (StringDecryptor.decryptXorString(""));
	}
	// ----------------------------------------------------------------------
}
