/*
 * Wraps a COM enumeration value in a ComEnumeration, with named constants 0, 1 and 2. clone builds
 * the copy through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class VisibilityEnumeration extends ComEnumeration
{

	public static final int VALUE_1 = 1;
	public static final int VALUE_0 = 0;
	public static final int VALUE_2 = 2;

	public VisibilityEnumeration(final IntegerParameter value)
	{
		super(value);
	}

	public VisibilityEnumeration()
	{
	}

	@Override
	public Object clone()
	{
		return new VisibilityEnumeration(this);
	}

	public VisibilityEnumeration(final long value)
	{
		super(value);
	}
}
