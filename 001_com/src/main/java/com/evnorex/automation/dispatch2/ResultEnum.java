package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ResultEnum extends ComEnumeration
{
    public static final int VALUE_5 = 5;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_1 = 1;
    public static final int VALUE_0 = 0;
    public static final int VALUE_6 = 6;

    public ResultEnum()
    {
    }

    @Override
    public Object clone()
    {
        return new ResultEnum(this);
    }

    public ResultEnum(IntegerParameter intPar)
    {
        super(intPar);
    }

    public ResultEnum(long value)
    {
        super(value);
    }
}
