/*
 * Holds a COM enumeration value with four named constants, 1 through 4, with no named constant for
 * zero; the constructors take nothing, a long, or another parameter.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PrintRangeEnumeration extends ComEnumeration
{
    public static final int VALUE_3 = 3;
    public static final int VALUE_1 = 1;
    public static final int VALUE_4 = 4;
    public static final int VALUE_2 = 2;

    public PrintRangeEnumeration()
    {
    }

    public PrintRangeEnumeration(long value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        // The copy goes through the IntegerParameter constructor.
        return new PrintRangeEnumeration(this);
    }


    public PrintRangeEnumeration(IntegerParameter other)
    {
        super(other);
    }


}
