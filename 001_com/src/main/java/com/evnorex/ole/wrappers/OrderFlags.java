/*
 * Typed wrapper for one COM enumeration integer, with ORDER_0 to ORDER_2 naming the values 0, 1
 * and 2.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrderFlags extends ComEnumeration
{
    public final static int ORDER_0 = 0; // 0x0,
    public final static int ORDER_1 = 1; // 0x1,
    public final static int ORDER_2 = 2; // 0x2


    public OrderFlags()
    {
    }

    public OrderFlags(long value)
    {
        super(value);
    }

    public OrderFlags(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, the only one that accepts this class.
     */
    @Override
    public Object clone()
    {
        return new OrderFlags(this);
    }
}
