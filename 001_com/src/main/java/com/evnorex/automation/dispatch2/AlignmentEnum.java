package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum extends ComEnumeration
{
    public static final int VALUE_1 = 1;
    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    public AlignmentEnum(IntegerParameter intPar)
    {
        super(intPar);
    }

    public AlignmentEnum(long value)
    {
        super(value);
    }

    public AlignmentEnum()
    {
    }

    @Override
    public Object clone()
    {
        return new AlignmentEnum(this);
    }

}
