/*
 * Typed COM enumeration parameter with two named codes, 0 and 1. clone copies the held value
 * through the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SaveFormatEnum extends ComEnumeration
{
	public static final int VALUE_0 = 0;
	public static final int VALUE_1 = 1;

	public SaveFormatEnum(long value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		return new SaveFormatEnum(this);
	}

	public SaveFormatEnum()
	{
	}

	public SaveFormatEnum(IntegerParameter value)
	{
		super(value);
	}
}
