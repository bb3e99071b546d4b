/*
 * COM enumeration wrapping an integer; its FLAG constants name the values 0 to 3, 5 and 6.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ShapeTypeEnum
    extends ComEnumeration
{
    public static final int FLAG_ZERO = 0;

    public static final int FLAG_ONE = 1;

    public static final int FLAG_TWO = 2;

    public static final int FLAG_THREE = 3;

    public static final int FLAG_FIVE = 5;

    public static final int FLAG_SIX = 6;

    public ShapeTypeEnum()
    {
    }

    public ShapeTypeEnum(long s)
    {
        super(s);
    }

    @Override
    public Object clone()
    {
        // Passing this selects the IntegerParameter constructor, so the clone is built from this
        // instance.
        return new ShapeTypeEnum(this);
    }

    public ShapeTypeEnum(IntegerParameter value)
    {
        super(value);
    }
}
