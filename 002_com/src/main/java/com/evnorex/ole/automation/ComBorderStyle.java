/*
 * COM enumeration of border style codes; the values run 1 to 4 and then jump to 8, and no constant
 * is 0.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComBorderStyle extends ComEnumeration
{
    public ComBorderStyle()
    {
    }

    public ComBorderStyle(long value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        // Goes through the IntegerParameter constructor, the only one that takes an object, so the
        // clone holds the same code.
        return new ComBorderStyle(this);
    }

    public ComBorderStyle(IntegerParameter parameter)
    {
        super(parameter);
    }

    public static final int BORDER_NONE     = 0x1;
    public static final int BORDER_DASHED   = 0x2;
    public static final int BORDER_SOLID    = 0x3;
    public static final int BORDER_DOTTED   = 0x4;
    public static final int BORDER_DOUBLE   = 0x8;
}
