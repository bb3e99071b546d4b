/*
 * Integer enumeration type with just two named values, VALUE_ZERO and VALUE_ONE. It can be built
 * empty, from a long, or from another IntegerParameter, and clone uses the last of these.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumC
    extends ComEnumeration
{
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;

    public ComEnumC(long l)
    {
        super(l);
    }

    public ComEnumC()
    {
    }

    public ComEnumC(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    @Override
    public Object clone()
    {
        return new ComEnumC(this);
    }

}
