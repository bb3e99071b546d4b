/*
 * A COM enumeration with four constants, built from a long, from nothing, or from another
 * IntegerParameter.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewType2
    extends ComEnumeration
{
    /**
     * Listed out of order, the constants still span 0 to 3 without a gap.
     */
    public static final int VALUE_0 = 0;
    public static final int VALUE_3 = 3;
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;

    public ViewType2 (long l)
    {
        super(l);
    }

    public ViewType2()
    {
    }

    public ViewType2 (IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    @Override
    public Object clone()
    {
        return new ViewType2(this);
    }
}
