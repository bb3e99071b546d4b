/*
 * Holds a measurement unit code as a ComEnumeration with seven named values: 0 through 5, plus
 * 1000.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Units
    extends ComEnumeration
{

    public final static int UNIT_CHARACTER = 0;
    public final static int UNIT_LINE = 3;
    public final static int UNIT_INCH = 2;
    /**
     * Breaks the run of 0 to 5, so code must not treat these values as dense indexes or check them
     * against a 0 to 5 range.
     */
    public final static int UNIT_POINT_X1000 = 1000;
    public final static int UNIT_PIXEL = 5;
    public final static int UNIT_CENTIMETER = 4;
    public final static int UNIT_POINT = 1;

    public Units(long value)
    {
        super(value);
    }

    public Units()
    {
    }

    public Units(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, since this is an IntegerParameter.
     */
    public Object clone()
    {
        return new Units(this);
    }

}
