/*
 * Typed COM enumeration for window states with the values 0 to 5 and 1000; only 1, 5 and 1000 have
 * descriptive names.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComWindowState extends ComEnumeration
{
	public static final int VALUE_2 = 2;  //0x00000002
	public static final int VALUE_3 = 3;  //0x00000003
	public static final int VALUE_0 = 0;  //0x00000000
	public static final int VALUE_4 = 4;  //0x00000004
	public static final int windowStateMinimized = 5;  //0x00000005
	/**
	 * The values are not contiguous, so they cannot serve as array indexes or as a loop range, and
	 * no named value lies between 5 and 1000.
	 */
	public static final int windowStateMaximized = 1000;  //0x000003e8
	public static final int windowStateNormal = 1;  //0x00000001

	public ComWindowState(long value)
	{
		super(value);
	}

	public ComWindowState()
	{
		super();
	}

	public ComWindowState(IntegerParameter value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		return new ComWindowState(this);
	}
}
