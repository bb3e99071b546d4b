/*
 * Typed COM enumeration wrapper with five codes, 0 to 4. The constants are ints, so new
 * ResultCode(ResultCode.RESULT_3) gives a typed value, and clone returns another ResultCode built
 * from this one.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ResultCode extends ComEnumeration
{
    public static final int RESULT_1 = 1;
    public static final int RESULT_4 = 4;
    public static final int RESULT_0 = 0;
    public static final int RESULT_2 = 2;
    public static final int RESULT_3 = 3;

    public ResultCode()
    {
    }
    public ResultCode(long value)
    {
        super(value);
    }
    @Override
    public Object clone()
    {
        return new ResultCode(this);
    }
    public ResultCode(IntegerParameter value)
    {
        super(value);
    }
}
