/*
 * Wraps a COM enumeration value in a ComEnumeration, with four named constants for the values 1
 * through 4.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class KindEnumeration extends ComEnumeration
{

	/**
	 * The names do not follow numeric order: FIRST is 3, SECOND 2, THIRD 1 and FOURTH 4.
	 */
	public final static int FIRST = 3;
	public final static int SECOND = 2;
	public final static int THIRD = 1;
	public final static int FOURTH = 4;

	public KindEnumeration()
	{
	}

	public KindEnumeration(final long value)
	{
		super(value);
	}

	public KindEnumeration(final IntegerParameter value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		return new KindEnumeration(this);
	}
}
