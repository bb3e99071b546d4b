/*
 * Maps access levels, keyed by their decimal string, to names filled once at class load.
 */
package com.evnorex.access.rules;

import java.util.Hashtable;

/**
 * Maps access flag levels to strings.
 */
public final class FlagNames
{
	public static String getName(int n)
	{
		// E.g. READ_WRITE is 3, found under "3"; unregistered values give null.
		return (String) names.get(Integer.toString(n));
	}

	public static int[] getLevels()
	{
		return AccessFlags.levels;
	}

	private static Hashtable names = new Hashtable();

	static
	{
		names.put(Integer.toString(AccessFlags.NONE), unnamed.z.c(""));
		names.put(Integer.toString(AccessFlags.READ), unnamed.z.c(""));
		names.put(Integer.toString(AccessFlags.READ_WRITE), unnamed.z.c(""));
		names.put(Integer.toString(AccessFlags.FULL), unnamed.z.c(""));
		names.put(Integer.toString(AccessFlags.MAX_LEVEL), unnamed.z.c(""));
	}
}
