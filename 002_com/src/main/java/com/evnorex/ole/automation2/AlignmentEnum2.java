/*
 * Holds one COM enumeration value as a JNIWrapper integer parameter, with named constants 0 to 3
 * that callers pass to the long constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum2 extends ComEnumeration
{
	public static final int TWO = 2;
	public static final int ONE = 1;
	public static final int ZERO = 0;
	public static final int THREE = 3;

	@Override
	public Object clone()
	{
		// Copies through the IntegerParameter constructor, so the clone carries the same value as
		// this one.
		return new AlignmentEnum2(this);
	}

	public AlignmentEnum2()
	{
	}

	public AlignmentEnum2(IntegerParameter that)
	{
		super(that);
	}

	public AlignmentEnum2(long value)
	{
		super(value);
	}

}
