/*
 * Wraps a COM enumeration with six consecutive codes, 0 through 5. It is constructed empty, from a
 * long or from an IntegerParameter, and clone reuses the IntegerParameter constructor to copy the
 * current value.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OptionEnumA extends ComEnumeration
{

	public static final int valueZero = 0;

	public static final int valueOne = 1;

	public static final int valueTwo = 2;

	public static final int valueThree = 3;

	public static final int valueFour = 4;

	public static final int valueFive = 5;

	public OptionEnumA()
	{
		super();
	}

	public OptionEnumA(long ordinal)
	{
		super(ordinal);
	}

	public OptionEnumA(IntegerParameter ordinal)
	{
		super(ordinal);
	}

	public Object clone()
	{
		return new OptionEnumA(this);
	}

}
