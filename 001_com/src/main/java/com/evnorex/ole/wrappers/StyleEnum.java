/*
 * Typed integer holder for a COM enumeration with six named values: 0, 1, 2, 3, 5 and 6, with no
 * constant for 4. The constructors accept any long or IntegerParameter without checking it against
 * this set, and clone keeps the type.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StyleEnum extends ComEnumeration
{
    public StyleEnum(IntegerParameter value)
    {
        super(value);
    }

    public StyleEnum(long value)
    {
        super(value);
    }

    public StyleEnum()
    {
    }

    public Object clone()
    {
        return new StyleEnum(this);
    }

    public static final int VALUE_0 = 0x0;
    public static final int VALUE_1 = 0x1;
    public static final int VALUE_6 = 0x6;
    public static final int VALUE_5 = 0x5;
    public static final int VALUE_3 = 0x3;
    public static final int VALUE_2 = 0x2;
}
