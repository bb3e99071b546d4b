/*
 * Wraps a COM enumeration value in a ComEnumeration whose named constants cover a contiguous range
 * of result codes. It is built from a long, an IntegerParameter or the default constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ResultEnumeration extends ComEnumeration
{
	/**
	 * Twenty-six constants cover every integer from 0 to 25 exactly once, declared out of numeric
	 * order, with each name ending in its own value.
	 */
	public final static int RESULT_21 = 21;
	public final static int RESULT_20 = 20;
	public final static int RESULT_8 = 8;
	public final static int RESULT_7 = 7;
	public final static int RESULT_5 = 5;
	public final static int RESULT_24 = 24;
	public final static int RESULT_11 = 11;
	public final static int RESULT_12 = 12;
	public final static int RESULT_0 = 0;
	public final static int RESULT_10 = 10;
	public final static int RESULT_23 = 23;
	public final static int RESULT_6 = 6;
	public final static int RESULT_16 = 16;
	public final static int RESULT_15 = 15;
	public final static int RESULT_9 = 9;
	public final static int RESULT_19 = 19;
	public final static int RESULT_22 = 22;
	public final static int RESULT_2 = 2;
	public final static int RESULT_18 = 18;
	public final static int RESULT_17 = 17;
	public final static int RESULT_14 = 14;
	public final static int RESULT_25 = 25;
	public final static int RESULT_4 = 4;
	public final static int RESULT_1 = 1;
	public final static int RESULT_3 = 3;
	public final static int RESULT_13 = 13;


	public ResultEnumeration()
	{
	}

	public ResultEnumeration(final long enumValue)
	{
		super(enumValue);
	}

	public ResultEnumeration(final IntegerParameter value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		// this matches the IntegerParameter constructor, so the copy carries the same enumeration
		// value.
		return new ResultEnumeration(this);
	}
}
