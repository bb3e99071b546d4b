/*
 * Wraps a COM enumeration value in a ComEnumeration, with constants 0, 1 and 2.
 * ApplicationDispatch2 both accepts and returns this type.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OptionEnumeration extends ComEnumeration
{
	public static final int VALUE_0 = 0;
	public static final int VALUE_2 = 2;
	public static final int VALUE_1 = 1;

	public OptionEnumeration(final IntegerParameter value)
	{
		super(value);
	}

	public OptionEnumeration()
	{
	}

	@Override
	public Object clone()
	{
		return new OptionEnumeration(this);
	}

	/**
	 * Example: new OptionEnumeration(OptionEnumeration.VALUE_1) wraps the value 1 for
	 * setOptionEnumeration15.
	 */
	public OptionEnumeration(final long enumValue)
	{
		super(enumValue);
	}
}
