/*
 * Typed COM enumeration with three named values, 0, 1 and 2, declared out of numeric order.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComDirection extends ComEnumeration
{
	public static final int VALUE_0 = 0;  //0x00000000
	public static final int VALUE_2 = 2;  //0x00000002
	public static final int VALUE_1 = 1;  //0x00000001

	public ComDirection()
	{
		super();
	}

	@Override
	public Object clone()
	{
		// Passing this selects the IntegerParameter constructor, because a ComDirection cannot be
		// a long argument.
		return new ComDirection(this);
	}

	public ComDirection(IntegerParameter value)
	{
		super(value);
	}

	public ComDirection(long value)
	{
		super(value);
	}

}
