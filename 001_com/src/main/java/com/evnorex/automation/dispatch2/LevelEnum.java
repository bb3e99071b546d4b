package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LevelEnum extends ComEnumeration
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;

    public LevelEnum(IntegerParameter intPar)
    {
        super(intPar);
    }

    public LevelEnum(long value)
    {
        super(value);
    }

    public LevelEnum()
    {
    }

    @Override
    public Object clone()
    {
        return new LevelEnum(this);
    }

}
