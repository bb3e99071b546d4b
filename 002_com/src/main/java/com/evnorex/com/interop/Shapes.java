/*
 * Typed COM enumeration wrapper for seven codes covering 0 to 6; each instance holds one code,
 * despite the plural name.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Shapes extends ComEnumeration
{
    public static final int SHAPE_1 = 1;
    public static final int SHAPE_0 = 0;
    public static final int SHAPE_6 = 6;
    public static final int SHAPE_4 = 4;
    public static final int SHAPE_5 = 5;
    public static final int SHAPE_2 = 2;
    public static final int SHAPE_3 = 3;

    public Shapes(long value)
    {
        super(value);
    }
    @Override
    public Object clone()
    {
        return new Shapes(this);
    }
    /**
     * The no-argument constructor sets nothing itself, leaving the starting value to the default
     * of ComEnumeration's no-argument constructor.
     */
    public Shapes()
    {
    }
    public Shapes(IntegerParameter value)
    {
        super(value);
    }
}
