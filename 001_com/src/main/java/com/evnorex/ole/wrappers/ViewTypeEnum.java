/*
 * Typed integer holder for a COM enumeration with three named values (0, 1 and 2). It can be built
 * empty, from a long or from an IntegerParameter, and clone keeps the concrete type.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewTypeEnum extends ComEnumeration
{
    public Object clone()
    {
        return new ViewTypeEnum(this);
    }

    public ViewTypeEnum(long value)
    {
        super(value);
    }

    public ViewTypeEnum()
    {
    }

    public ViewTypeEnum(IntegerParameter delegate)
    {
        super(delegate);
    }

    public static final int VALUE_0 = 0x0;
    public static final int VALUE_2 = 0x2;
    public static final int VALUE_1 = 0x1;
}
