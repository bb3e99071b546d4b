/*
 * Wraps a COM enumeration value in a ComEnumeration, with three named states: BASIC 0, MULTIPLE 1
 * and INDEXED 2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnumeration extends ComEnumeration
{
	public static final int BASIC = 0;
	public static final int INDEXED = 2;
	public static final int MULTIPLE = 1;

	@Override
	public Object clone()
	{
		return new StateEnumeration(this);
	}

	public StateEnumeration()
	{
	}

	public StateEnumeration(final long value)
	{
		super(value);
	}

	public StateEnumeration(final IntegerParameter value)
	{
		super(value);
	}

}
