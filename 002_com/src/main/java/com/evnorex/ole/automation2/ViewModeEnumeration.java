/*
 * Holds a COM enumeration value with two named constants, 0 and 1, built from another parameter, a
 * long, or nothing.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewModeEnumeration extends ComEnumeration
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;

    public ViewModeEnumeration(IntegerParameter other)
    {
        super(other);
    }


    public ViewModeEnumeration(long value)
    {
        super(value);
    }

    public ViewModeEnumeration()
    {
    }

    @Override
    public Object clone()
    {
        // Copies through the IntegerParameter constructor.
        return new ViewModeEnumeration(this);
    }

}
