package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum extends ComEnumeration
{
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;
    public static final int VALUE_0 = 0;
    public static final int VALUE_3 = 3;

    public ModeEnum(IntegerParameter intPar)
    {
        super(intPar);
    }

    public ModeEnum(long value)
    {
        super(value);
    }

    public ModeEnum()
    {
    }

    @Override
    public Object clone()
    {
        return new ModeEnum(this);
    }

}
