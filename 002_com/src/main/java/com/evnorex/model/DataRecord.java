package com.evnorex.model;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Table of typed values by name: one record of attributes.
 */
public final class DataRecord implements NodeMap
{
	private Hashtable<String, TypedValue> values = new Hashtable<String, TypedValue>();

	public Enumeration<String> keys()
	{
		return values.keys();
	}

	public TypedValue get(String key)
	{
		return values.get(key);
	}

	public TypedValue remove(String key)
	{
		return values.remove(key);
	}

	public void put(String key, TypedValue value)
	{
		if (key != null && value != null)
		{
			values.put(key, value);
		}
	}

	/** Copies the values of table into this record; its values replace those of the same name. */
	public void merge(NodeMap table)
	{
		if (table == null)
		{
			return;
		}
		for (Enumeration<String> e = table.keys(); e.hasMoreElements();)
		{
			String key = e.nextElement();
			put(key, table.get(key));
		}
	}

	@Override
	public String toString()
	{
		return values.toString();
	}
}
