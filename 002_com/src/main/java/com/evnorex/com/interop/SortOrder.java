/*
 * Typed COM enumeration wrapper for seven codes: 0, and 2 through 7.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SortOrder extends ComEnumeration
{
    /**
     * No constant names 1, so a range test of 0 to 7 would accept 1 even though it matches no code
     * here.
     */
    public static final int ORDER_5 = 5;
    public static final int ORDER_2 = 2;
    public static final int ORDER_6 = 6;
    public static final int ORDER_3 = 3;
    public static final int ORDER_7 = 7;
    public static final int ORDER_0 = 0;
    public static final int ORDER_4 = 4;

    public SortOrder(long value)
    {
        super(value);
    }
    public SortOrder()
    {
    }
    public SortOrder(IntegerParameter value)
    {
        super(value);
    }
    @Override
    public Object clone()
    {
        return new SortOrder(this);
    }
}
