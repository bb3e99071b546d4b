/*
 * Holds a COM integer enumeration whose named codes are the single bits 0x1 through 0x40, so they
 * can be combined with OR; for example valueOne | valueFour gives 0x5. Clone passes the object to
 * the IntegerParameter constructor, which is possible because the class is itself an
 * IntegerParameter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagEnum extends ComEnumeration
{

	public static final int valueFour = 0x4;

	public static final int valueSixtyFour = 0x40;

	public static final int valueThirtyTwo = 0x20;

	public static final int valueSixteen = 0x10;

	public static final int valueTwo = 0x2;

	public static final int valueOne = 0x1;

	public static final int valueEight = 0x8;

	public FlagEnum()
	{
		super();
	}

	public FlagEnum(long ordinal)
	{
		super(ordinal);
	}

	public FlagEnum(IntegerParameter ordinal)
	{
		super(ordinal);
	}

	public Object clone()
	{
		return new FlagEnum(this);
	}

}
