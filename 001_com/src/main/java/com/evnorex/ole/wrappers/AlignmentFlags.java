/*
 * Typed wrapper for one COM enumeration integer, with ALIGN_0 to ALIGN_2 naming the values 0, 1
 * and 2.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentFlags extends ComEnumeration
{
    public final static int ALIGN_0 = 0; // 0x0,
    public final static int ALIGN_1 = 1; // 0x1,
    public final static int ALIGN_2 = 2; // 0x2


    public AlignmentFlags()
    {
    }

    public AlignmentFlags(long value)
    {
        super(value);
    }

    public AlignmentFlags(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, the only one that accepts an instance of
     * this class.
     */
    @Override
    public Object clone()
    {
        return new AlignmentFlags(this);
    }
}
