/*
 * Holds one of five named integer values, 0 through 4, as a COM enumeration parameter. The
 * no-argument constructor sets no value itself, and clone copies through the IntegerParameter
 * constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderStyleEnumeration extends ComEnumeration
{
    public static final int VALUE_3 = 3;
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;
    public static final int VALUE_0 = 0;
    public static final int VALUE_4 = 4;

    public BorderStyleEnumeration(IntegerParameter other)
    {
        super(other);
    }


    public BorderStyleEnumeration(long value)
    {
        super(value);
    }

    public BorderStyleEnumeration()
    {
    }

    @Override
    public Object clone()
    {
        // Passing this selects the IntegerParameter constructor, the only one that accepts an
        // object.
        return new BorderStyleEnumeration(this);
    }

}
