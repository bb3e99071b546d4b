/*
 * COM enumeration of eight consecutive print codes, 0 through 7, with PRINT_ALL as 0; a value
 * outside that range has no named constant here.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComPrintRange extends ComEnumeration
{
    public ComPrintRange()
    {
    }

    public ComPrintRange(long value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        // Clones through the IntegerParameter constructor, carrying the same code into the new
        // object.
        return new ComPrintRange(this);
    }

    public ComPrintRange(IntegerParameter parameter)
    {
        super(parameter);
    }

    public static final int PRINT_ALL           = 0x0;
    public static final int PRINT_CURRENT       = 0x1;
    public static final int PRINT_EVEN          = 0x2;
    public static final int PRINT_COLLATE       = 0x3;
    public static final int PRINT_PAGES         = 0x4;
    public static final int PRINT_SELECTION     = 0x5;
    public static final int PRINT_DRAFT         = 0x6;
    public static final int PRINT_ODD           = 0x7;

}
