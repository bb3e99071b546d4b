/*
 * Declares a serializable string-keyed table of TypedValue entries with a merge operation, as used
 * for DataNode children and Link2 attributes.
 */
package com.evnorex.model;

import java.io.Serializable;
import java.util.Enumeration;

public interface NodeMap extends Serializable
{
	Enumeration<String> keys();
	TypedValue get(String key);
	TypedValue remove(String key);
	void put(String key, TypedValue value);
	void merge(NodeMap table);
	@Override
	String toString();
}
