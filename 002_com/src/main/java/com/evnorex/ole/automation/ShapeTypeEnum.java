/*
 * Integer COM enumeration naming the values 0 through 9 and 1024 through 1027, fourteen in all.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ShapeTypeEnum extends ComEnumeration
{
	/**
	 * Declared out of numeric order; each name still matches its value, so the order carries no
	 * meaning.
	 */
	public static final int TYPE_1 = 1;
	public static final int TYPE_0 = 0;
	public static final int TYPE_3 = 3;
	public static final int TYPE_2 = 2;
	public static final int TYPE_5 = 5;
	public static final int TYPE_4 = 4;
	public static final int TYPE_7 = 7;
	public static final int TYPE_6 = 6;
	public static final int TYPE_9 = 9;
	public static final int TYPE_8 = 8;
	public static final int TYPE_1025 = 1025;
	public static final int TYPE_1024 = 1024;
	public static final int TYPE_1026 = 1026;
	public static final int TYPE_1027 = 1027;

	public ShapeTypeEnum()
	{
	}

	public ShapeTypeEnum(IntegerParameter value)
	{
		super(value);
	}

	public ShapeTypeEnum(long value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		// Copies through the IntegerParameter constructor, which a ComEnumeration satisfies.
		return new ShapeTypeEnum(this);
	}
}
