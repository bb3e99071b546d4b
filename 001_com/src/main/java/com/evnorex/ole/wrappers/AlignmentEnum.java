/*
 * Typed COM enumeration parameter whose named codes are 0 and 2, and clone copies the held value
 * into a new instance.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum extends ComEnumeration
{
	public static final int VALUE_0 = 0;
	public static final int VALUE_2 = 2;

	public AlignmentEnum()
	{
	}

	public AlignmentEnum(long value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		// This resolves to the IntegerParameter constructor, because no constructor takes this
		// class itself.
		return new AlignmentEnum(this);
	}

	public AlignmentEnum(IntegerParameter value)
	{
		super(value);
	}
}
