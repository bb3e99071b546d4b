/*
 * Wraps a three-valued COM enumeration with codes 0, 1 and 2. It can be built empty, from a long
 * ordinal or from an IntegerParameter, and clone uses the last of these to copy itself.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnumB extends ComEnumeration
{

	public static final int valueZero = 0;

	public static final int valueOne = 1;

	public static final int valueTwo = 2;

	public ModeEnumB()
	{
		super();
	}

	public ModeEnumB(long ordinal)
	{
		super(ordinal);
	}

	public ModeEnumB(IntegerParameter ordinal)
	{
		super(ordinal);
	}

	public Object clone()
	{
		return new ModeEnumB(this);
	}

}
