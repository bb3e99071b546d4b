/*
 * Builds a ServiceProxy from a settings table. The constructor takes the class name from a fixed
 * key and removes that entry, so only the remaining entries reach configure. Each call to create
 * loads and instantiates the class again, and a class that is not a ServiceProxy throws
 * ClassCastException.
 */
package com.evnorex.config2;

import com.evnorex.cache3.ClassLoader;

import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class ComponentFactory {

    public ServiceProxy create() 
	throws ClassNotFoundException, InstantiationException,
	IllegalAccessException, LoadException	{
	ClassLoader loader = new ClassLoader(className);
        ServiceProxy instance = (ServiceProxy)loader.newInstance();
        instance.configure(props);
	return instance;
    }

    public ComponentFactory(Hashtable table) {
	className = null;
	props = null;
	// The caller's own Hashtable is modified: the class-name entry is removed from it, not from a
	// copy.
	className = (String)(table).get(StringDecryptor.decrypt(""));
        props = table;
        props.remove(StringDecryptor.decrypt(""));
    }
    private String className;
    private Hashtable props;
}
