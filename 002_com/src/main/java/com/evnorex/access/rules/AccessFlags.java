package com.evnorex.access.rules;

import java.io.Serializable;

/**
 * Access rights held as a set of bits
 */
public final class AccessFlags implements Serializable
{
	private int bits = 0;

	/**
	 * read access
	 */
	public final static int READ = 1;
	private final static int WRITE_BIT = 2;
	private final static int ADMIN_BIT = 8;
	private final static int EXTRA_BIT = 16;

	/**
	 * read and write access
	 */
	public final static int READ_WRITE = READ | WRITE_BIT;

	/**
	 * read, write and admin access
	 */
	public final static int FULL = READ_WRITE | ADMIN_BIT;

	/**
	 * all bits, including the extra one
	 */
	public final static int MAX_LEVEL = FULL | EXTRA_BIT;
	
	/**
	 * no access
	 */
	public final static int NONE = 0;

	static public final int[] levels = new int[]{ NONE, READ,
			READ_WRITE, FULL };

	public boolean hasReadFlag()
	{
		return hasFlag(READ);
	}


	/**
	 * Checks whether all bits of the mask are set
	 */
	public boolean hasFlag(int mask)
	{
		return (mask & bits) != mask ? false : true;
	}

	public AccessFlags(String n)
	{
		this(Integer.parseInt(n));
	}

	public AccessFlags(int n)
	{
		bits = n;
	}

	public boolean hasWriteFlag()
	{
		return hasFlag(WRITE_BIT);
	}

	@Override
	public boolean equals(Object other)
	{
		if (other instanceof AccessFlags)
			return ((AccessFlags) other).bits == bits;
		return false;
	}
	
	public int getBits()
	{
		return bits;
	}

	public boolean hasAdminFlag()
	{
		return hasFlag(ADMIN_BIT);
	}
}
