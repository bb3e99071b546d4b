/*
 * Typed COM enumeration parameter with named codes 0 through 4, declared out of numeric order.
 * Constructors take nothing, a long or an IntegerParameter, and clone copies through the
 * IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewModeEnum extends ComEnumeration
{
	public static final int VALUE_2 = 2;
	public static final int VALUE_0 = 0;
	public static final int VALUE_3 = 3;
	public static final int VALUE_4 = 4;
	public static final int VALUE_1 = 1;

	public ViewModeEnum()
	{
	}

	public ViewModeEnum(long value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		return new ViewModeEnum(this);
	}

	public ViewModeEnum(IntegerParameter value)
	{
		super(value);
	}
}
