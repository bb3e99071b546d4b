/*
 * Holds one COM enumeration value as a JNIWrapper integer parameter. Its named constants are 1 to
 * 3, and none is defined for 0.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PositionEnum2
    extends ComEnumeration
{
    @Override
    public Object clone()
    {
        // The copy goes through the IntegerParameter constructor, so it keeps the same value.
        return new PositionEnum2(this);
    }

    public PositionEnum2()
    {
    }

    public PositionEnum2(IntegerParameter that)
    {
        super(that);
    }

    public PositionEnum2(long value)
    {
        super(value);
    }

    public static final int TWO     = 2;
    public static final int ONE     = 1;
    public static final int THREE   = 3;
}
