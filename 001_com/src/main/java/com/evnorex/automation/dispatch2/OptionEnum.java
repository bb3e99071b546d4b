package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OptionEnum extends ComEnumeration
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;
    public static final int VALUE_4 = 4;
    public static final int VALUE_3 = 3;
    public static final int VALUE_MINUS_1 = -1;
    public static final int VALUE_1 = 1;

    public OptionEnum(IntegerParameter intPar)
    {
        super(intPar);
    }

    public OptionEnum()
    {
    }

    @Override
    public Object clone()
    {
        return new OptionEnum(this);
    }

    public OptionEnum(long value)
    {
        super(value);
    }
}
