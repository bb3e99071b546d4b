package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ErrorCodeEnum extends ComEnumeration
{
    public static final int VALUE_MINUS_1 = -1;
    public static final int VALUE_MINUS_5 = -5;
    public static final int VALUE_MINUS_6 = -6;
    public static final int VALUE_MINUS_11 = -11;
    public static final int VALUE_MINUS_10 = -10;
    public static final int VALUE_MINUS_15 = -15;
    public static final int VALUE_MINUS_9 = -9;
    public static final int VALUE_MINUS_14 = -14;
    public static final int VALUE_MINUS_12 = -12;
    public static final int VALUE_MINUS_8 = -8;
    public static final int VALUE_MINUS_3 = -3;
    public static final int VALUE_MINUS_13 = -13;
    public static final int VALUE_MINUS_4 = -4;
    public static final int VALUE_MINUS_7 = -7;
    public static final int VALUE_0 = 0;
    public static final int VALUE_MINUS_2 = -2;

    public ErrorCodeEnum(IntegerParameter intPar)
    {
        super( intPar );
    }

    public ErrorCodeEnum(long value)
    {
        super( value );
    }

    public ErrorCodeEnum()
    {
    }

    @Override
    public Object clone()
    {
        return new ErrorCodeEnum( this );
    }

}
