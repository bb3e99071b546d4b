/*
 * Typed wrapper for one COM enumeration integer; KIND_0 to KIND_3 name its values 0 to 3.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class KindFlags extends ComEnumeration
{
    public final static int KIND_0 = 0; // 0x0,
    public final static int KIND_1 = 1; // 0x1,
    public final static int KIND_2 = 2; // 0x2,
    public final static int KIND_3 = 3; // 0x3


    public KindFlags()
    {
    }

    /**
     * Passes any long to the base class; nothing here restricts it to the four named values.
     */
    public KindFlags(long value)
    {
        super(value);
    }

    public KindFlags(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, the only one that accepts this class.
     */
    @Override
    public Object clone()
    {
        return new KindFlags(this);
    }
}
