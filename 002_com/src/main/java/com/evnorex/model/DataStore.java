package com.evnorex.model;

import java.util.Enumeration;

/**
 * Element of the model (session node, link) that holds named attribute tables.
 */
public interface DataStore
{
	Enumeration keys();
	NodeMap get(String key);
	NodeMap remove(String key);
	void put(String key, NodeMap value);
}
