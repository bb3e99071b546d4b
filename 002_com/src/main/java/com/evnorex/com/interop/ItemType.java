/*
 * Typed COM enumeration wrapper whose 27 int constants together cover each value from 0 to 26
 * exactly once, listed out of numeric order.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ItemType extends ComEnumeration
{
    /**
     * Because the codes are contiguous, a value v matches a constant exactly when 0 <= v <= 26;
     * for example 21 does and 27 does not. Nothing in this class enforces that range.
     */
    public static final int TYPE_18 = 18;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_7 = 7;
    public static final int TYPE_21 = 21;
    public static final int TYPE_6 = 6;
    public static final int TYPE_9 = 9;
    public static final int TYPE_20 = 20;
    public static final int TYPE_5 = 5;
    public static final int TYPE_8 = 8;
    public static final int TYPE_17 = 17;
    public static final int TYPE_1 = 1;
    public static final int TYPE_4 = 4;
    public static final int TYPE_25 = 25;
    public static final int TYPE_19 = 19;
    public static final int TYPE_16 = 16;
    public static final int TYPE_22 = 22;
    public static final int TYPE_0 = 0;
    public static final int TYPE_26 = 26;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_15 = 15;
    public static final int TYPE_3 = 3;
    public static final int TYPE_24 = 24;
    public static final int TYPE_14 = 14;
    public static final int TYPE_2 = 2;
    public static final int TYPE_23 = 23;

    public ItemType(long value)
    {
        super(value);
    }
    /**
     * clone wraps this object through the IntegerParameter constructor, giving a new ItemType
     * object rather than returning this one.
     */
    @Override
    public Object clone()
    {
        return new ItemType(this);
    }
    public ItemType()
    {
    }
    public ItemType(IntegerParameter value)
    {
        super(value);
    }
}
