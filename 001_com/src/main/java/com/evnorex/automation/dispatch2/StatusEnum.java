package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StatusEnum extends ComEnumeration
{
    public static final int VALUE_4 = 4;
    public static final int VALUE_3 = 3;
    public static final int VALUE_5 = 5;
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_6 = 6;
    public static final int VALUE_2 = 2;

    public StatusEnum(long value)
    {
        super(value);
    }

    public StatusEnum()
    {
    }

    public StatusEnum(IntegerParameter intPar)
    {
        super(intPar);
    }

    @Override
    public Object clone()
    {
        return new StatusEnum(this);
    }

}
