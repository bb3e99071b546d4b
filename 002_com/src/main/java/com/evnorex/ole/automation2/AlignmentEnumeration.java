/*
 * Wraps a COM enumeration value as an integer parameter with two named constants, 0 and 1, built
 * from a long, from another parameter, or with no argument.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnumeration extends ComEnumeration
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;

    public AlignmentEnumeration(long value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        // The copy goes through the IntegerParameter constructor, the only one that accepts an
        // object.
        return new AlignmentEnumeration(this);
    }


    public AlignmentEnumeration()
    {
    }

    public AlignmentEnumeration(IntegerParameter other)
    {
        super(other);
    }


}
