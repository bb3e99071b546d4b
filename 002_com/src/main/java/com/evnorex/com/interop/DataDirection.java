/*
 * Typed COM enumeration wrapper with four codes, 0 to 3, declared out of numeric order. Wrap a
 * code with the long constructor, or an existing IntegerParameter with the other constructor, to
 * pass it to COM calls.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class DataDirection extends ComEnumeration
{
    public static final int DIRECTION_2 = 2;
    public static final int DIRECTION_0 = 0;
    public static final int DIRECTION_3 = 3;
    public static final int DIRECTION_1 = 1;

    public DataDirection(long value)
    {
        super(value);
    }
    public DataDirection()
    {
    }
    public DataDirection(IntegerParameter value)
    {
        super(value);
    }
    @Override
    public Object clone()
    {
        return new DataDirection(this);
    }
}
