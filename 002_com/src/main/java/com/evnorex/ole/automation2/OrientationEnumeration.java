/*
 * Holds a COM enumeration value with two named constants, 0 and 1; clone copies through the
 * IntegerParameter constructor, and the other constructors take a long or nothing.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrientationEnumeration extends ComEnumeration
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;

    public OrientationEnumeration()
    {
    }


    @Override
    public Object clone()
    {
        // Passing this selects the IntegerParameter constructor, the only one that accepts an
        // object.
        return new OrientationEnumeration(this);
    }

    public OrientationEnumeration(IntegerParameter other)
    {
        super(other);
    }


    public OrientationEnumeration(long value)
    {
        super(value);
    }


}
