/*
 * Wraps a COM enumeration value in a ComEnumeration, with eleven named constants. Instances come
 * from a long, an IntegerParameter or the default constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnumeration extends ComEnumeration
{

	/**
	 * The values are not contiguous: 0 to 5, then 10, 11, 20, 30 and 40, so a value such as 6 has
	 * no named constant.
	 */
	public static final int FORTY = 40;
	public static final int NONE = 0;
	public static final int SINGLE = 1;
	public static final int QUAD = 4;
	public static final int TWENTY = 20;
	public static final int PENTA = 5;
	public static final int THIRTY = 30;
	public static final int TRIPLE = 3;
	public static final int ELEVEN = 11;
	public static final int TEN = 10;
	public static final int DOUBLE = 2;

	@Override
	public Object clone()
	{
		return new ModeEnumeration(this);
	}

	public ModeEnumeration()
	{
	}

	public ModeEnumeration(final long value)
	{
		super(value);
	}

	public ModeEnumeration(final IntegerParameter value)
	{
		super(value);
	}
}
