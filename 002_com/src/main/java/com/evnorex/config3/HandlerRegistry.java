package com.evnorex.config3;

import java.util.Enumeration;

/**
 * Lookup of store names and their entries.
 */
public interface HandlerRegistry
{
	public int count();

	public Enumeration keys();

	public RegistryEntry getEntry(String name);

	public RegistryEntry findEntry(String name);

	public Enumeration names();
}
