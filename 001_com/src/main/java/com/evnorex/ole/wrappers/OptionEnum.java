/*
 * Typed COM enumeration parameter with seven named codes, 0 through 6, declared out of numeric
 * order. Constructors accept nothing, a long or an IntegerParameter, and clone copies through the
 * IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OptionEnum extends ComEnumeration
{
	public static final int VALUE_0 = 0;
	public static final int VALUE_3 = 3;
	public static final int VALUE_6 = 6;
	public static final int VALUE_2 = 2;
	public static final int VALUE_1 = 1;
	public static final int VALUE_4 = 4;
	public static final int VALUE_5 = 5;

	public OptionEnum()
	{
	}

	public OptionEnum(long value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		return new OptionEnum(this);
	}

	public OptionEnum(IntegerParameter value)
	{
		super(value);
	}
}
