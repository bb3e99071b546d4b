/*
 * COM enumeration of style bits 1, 2 and 4, distinct powers of two, so or-ing them keeps each bit
 * readable: FLAG_ITALIC | FLAG_BOLD gives 0x3.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComFlagSet extends ComEnumeration
{
    public ComFlagSet()
    {
    }

    public ComFlagSet(long value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        // Copies the value through the IntegerParameter constructor.
        return new ComFlagSet(this);
    }

    public ComFlagSet(IntegerParameter parameter)
    {
        super(parameter);
    }

    public static final int FLAG_ITALIC = 0x1;
    public static final int FLAG_BOLD = 0x2;
    public static final int FLAG_MULTI = 0x4;
}
