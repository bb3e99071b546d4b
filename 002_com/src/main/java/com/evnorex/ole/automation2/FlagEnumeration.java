/*
 * Wraps a COM enumeration value in a ComEnumeration, with named constants for the values 0 through
 * 4.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagEnumeration extends ComEnumeration
{
	public static final int VALUE_1 = 1;
	public static final int VALUE_0 = 0;
	public static final int VALUE_3 = 3;
	public static final int VALUE_2 = 2;
	public static final int VALUE_4 = 4;

	public FlagEnumeration(final long value)
	{
		super(value);
	}

	public FlagEnumeration(final IntegerParameter value)
	{
		super(value);
	}

	public FlagEnumeration()
	{
	}

	@Override
	public Object clone()
	{
		// this matches the IntegerParameter constructor, so the clone is built from this object's
		// value.
		return new FlagEnumeration(this);
	}
}
