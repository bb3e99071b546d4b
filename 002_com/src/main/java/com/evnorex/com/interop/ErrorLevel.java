/*
 * Typed COM enumeration wrapper with codes from -1 to 4.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ErrorLevel extends ComEnumeration
{
    public static final int LEVEL_1 = 1;
    /**
     * This is the only negative code. It passes through the long constructor as -1, so ordering by
     * value puts it below LEVEL_0, and a test for non-negative levels excludes it.
     */
    public static final int LEVEL_NEGATIVE_1 = -1;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_4 = 4;

    public ErrorLevel()
    {
    }
    public ErrorLevel(long value)
    {
        super(value);
    }
    @Override
    public Object clone()
    {
        return new ErrorLevel(this);
    }
    public ErrorLevel(IntegerParameter value)
    {
        super(value);
    }
}
