/*
 * Wraps a COM enumeration value in a ComEnumeration, with three named constants for 0, 1 and 2,
 * built from a long, an IntegerParameter or by default.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PolicyEnumeration extends ComEnumeration
{

	public static final int VALUE_0 = 0;
	public static final int VALUE_2 = 2;
	public static final int VALUE_1 = 1;

	public PolicyEnumeration(final long value)
	{
		super(value);
	}

	public PolicyEnumeration()
	{
	}

	public PolicyEnumeration(final IntegerParameter value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		return new PolicyEnumeration(this);
	}
}
