/*
 * Integer COM enumeration with five consecutive named values from 0 (LEFT) to 4 (DISTRIBUTE).
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ParagraphAlignment extends ComEnumeration
{
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;
	public static final int JUSTIFY = 3;
	public static final int DISTRIBUTE = 4;

	public ParagraphAlignment()
	{
	}

	public ParagraphAlignment(IntegerParameter value)
	{
		super(value);
	}

	public ParagraphAlignment(long value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		// Works because ComEnumeration is an IntegerParameter, so the copy goes through the
		// IntegerParameter constructor.
		return new ParagraphAlignment(this);
	}
}
