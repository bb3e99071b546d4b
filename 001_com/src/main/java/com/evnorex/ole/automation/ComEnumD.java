/*
 * Integer enumeration type naming eight ALIGN_ constants, with the same three constructors as the
 * other ComEnumeration subclasses. clone passes the current instance to the IntegerParameter
 * constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumD
    extends ComEnumeration
{
    /**
     * The values run from 0 through 7 with no gaps or repeats, but not in declaration order:
     * ALIGN_NONE is 0, ALIGN_FILL is 5 and ALIGN_TOP is 7.
     */
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 4;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_FILL = 5;
    public static final int ALIGN_NONE = 0;
    public static final int ALIGN_JUSTIFY = 3;
    public static final int ALIGN_BOTTOM = 6;
    public static final int ALIGN_TOP = 7;

    public ComEnumD(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    public ComEnumD(long l)
    {
        super(l);
    }

    public ComEnumD()
    {
    }

    @Override
    public Object clone()
    {
        return new ComEnumD(this);
    }

}
