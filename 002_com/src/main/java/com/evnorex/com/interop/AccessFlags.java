/*
 * Wraps a COM enumeration value as an IntegerParameter subclass, with int constants naming its
 * codes. Callers pass a constant to the long constructor to get a typed value for calls such as
 * Workbook.setFlags.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AccessFlags extends ComEnumeration
{
    /**
     * The codes are zero plus powers of two up to 64. If they are OR-ed together, FLAG_4 | FLAG_16
     * gives 20, and 20 & FLAG_4 is nonzero.
     */
    public static final int FLAG_32 = 32;
    public static final int FLAG_8 = 8;
    public static final int FLAG_4 = 4;
    public static final int FLAG_0 = 0;
    public static final int FLAG_2 = 2;
    public static final int FLAG_1 = 1;
    public static final int FLAG_64 = 64;
    public static final int FLAG_16 = 16;

    public AccessFlags(long value)
    {
        super(value);
    }
    public AccessFlags()
    {
    }
    public AccessFlags(IntegerParameter value)
    {
        super(value);
    }
    @Override
    public Object clone()
    {
        return new AccessFlags(this);
    }
}
