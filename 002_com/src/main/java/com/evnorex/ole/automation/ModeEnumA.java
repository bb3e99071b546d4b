/*
 * Wraps a COM enumeration with seven consecutive codes, 0 through 6. A value is given as a long or
 * as another IntegerParameter, and clone copies itself through the IntegerParameter overload,
 * since the class extends ComEnumeration.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnumA extends ComEnumeration
{
	public static final int valueZero = 0;

	public static final int valueOne = 1;

	public static final int valueTwo = 2;

	public static final int valueThree = 3;

	public static final int valueFour = 4;

	public static final int valueFive = 5;

	public static final int valueSix = 6;

	public ModeEnumA()
	{
		super();
	}

	public ModeEnumA(long ordinal)
	{
		super(ordinal);
	}

	public ModeEnumA(IntegerParameter ordinal)
	{
		super(ordinal);
	}

	public Object clone()
	{
		return new ModeEnumA(this);
	}

}
