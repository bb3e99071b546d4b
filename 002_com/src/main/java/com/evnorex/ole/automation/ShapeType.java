/*
 * A COM enumeration with twelve named integer codes: 0, 1, 3, 5, 6, 7, 11, 12, 14, 18, 19 and 20.
 * Its constructors take a long, an IntegerParameter, or nothing.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ShapeType
    extends ComEnumeration
{
    public static final int VALUE_18 = 18;
    public static final int VALUE_20 = 20;
    public static final int VALUE_3 = 3;
    public static final int VALUE_12 = 12;
    public static final int VALUE_7 = 7;
    public static final int VALUE_5 = 5;
    public static final int VALUE_11 = 11;
    public static final int VALUE_0 = 0;
    public static final int VALUE_19 = 19;
    public static final int VALUE_1 = 1;
    public static final int VALUE_6 = 6;
    public static final int VALUE_14 = 14;

    public ShapeType(long value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        // The IntegerParameter constructor is the only one that accepts this ShapeType.
        return new ShapeType(this);
    }

    public ShapeType()
    {
    }

    public ShapeType(IntegerParameter intparam)
    {
        super(intparam);
    }
}
