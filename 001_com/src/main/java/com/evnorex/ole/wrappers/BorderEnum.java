/*
 * Typed integer holder for a COM enumeration whose named values are 1, 2 and 4. The constructors
 * accept any long, and clone keeps the concrete type.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderEnum extends ComEnumeration
{
    public BorderEnum()
    {
    }

    public Object clone()
    {
        return new BorderEnum(this);
    }

    public BorderEnum(IntegerParameter delegate)
    {
        super(delegate);
    }

    public BorderEnum(long value)
    {
        super(value);
    }

    public static final int VALUE_2 = 0x2;
    public static final int VALUE_1 = 0x1;
    public static final int VALUE_4 = 0x4;
}
