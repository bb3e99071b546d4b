package com.evnorex.config3;

import java.util.Enumeration;

/**
 * Lookup of store names and their entries.
 */
public interface HandlerRegistry
{
	public int size();

	public Enumeration keys();

	public ServerConfig getEntry(String name);

	public ServerConfig findEntry(String name);

	public Enumeration names();
}
