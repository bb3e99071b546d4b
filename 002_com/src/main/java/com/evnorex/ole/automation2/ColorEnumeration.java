/*
 * Wraps a COM enumeration value that has one named constant, 1, with constructors taking a long,
 * another parameter, or nothing.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ColorEnumeration extends ComEnumeration
{
    public static final int VALUE_1 = 1;

    public ColorEnumeration(long value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        // Copies through the IntegerParameter constructor.
        return new ColorEnumeration(this);
    }


    public ColorEnumeration()
    {
    }

    public ColorEnumeration(IntegerParameter other)
    {
        super(other);
    }


}
