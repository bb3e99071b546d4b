/*
 * Holds one COM enumeration value as a JNIWrapper integer parameter, with named constants 0 to 2
 * for the long constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnum2
    extends ComEnumeration
{
    @Override
    public Object clone()
    {
        // Cloning copies through the IntegerParameter constructor, so the value is kept.
        return new StateEnum2(this);
    }

    public StateEnum2()
    {
    }

    public StateEnum2(IntegerParameter that)
    {
        super(that);
    }

    public StateEnum2(long value)
    {
        super(value);
    }

    public static final int ZERO    = 0;
    public static final int TWO     = 2;
    public static final int ONE     = 1;
}
