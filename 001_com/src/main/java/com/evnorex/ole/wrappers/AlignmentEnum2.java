/*
 * Typed integer holder for a COM enumeration with three named values (0, 1 and 2). It can be built
 * empty, from a long, or from another IntegerParameter, and clone keeps the concrete type.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum2 extends ComEnumeration
{
    public AlignmentEnum2(IntegerParameter delegate)
    {
        super(delegate);
    }

    public AlignmentEnum2()
    {
    }

    public Object clone()
    {
        return new AlignmentEnum2(this);
    }

    public AlignmentEnum2(long value)
    {
        super(value);
    }

    public static final int VALUE_1 = 0x1;
    public static final int VALUE_0 = 0x0;
    public static final int VALUE_2 = 0x2;
}
