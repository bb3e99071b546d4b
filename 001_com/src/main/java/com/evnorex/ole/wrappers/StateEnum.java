/*
 * Wraps one of the COM values 0, 1 and 2 as a ComEnumeration for DocumentDispatch3.getState and
 * setState. clone builds a new StateEnum through the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnum extends ComEnumeration
{

    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;

    public StateEnum(long l)
    {
        super(l);
    }

    @Override
    public Object clone()
    {
        return new StateEnum(this);
    }

    public StateEnum()
    {
    }

    public StateEnum(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }
}
