/*
 * A COM enumeration with three named integer codes, 0, 1 and 2. It is built from a long, an
 * IntegerParameter, or nothing.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SaveFormat
    extends ComEnumeration
{
    public static final int VALUE_1 = 1;
    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;

    public SaveFormat(IntegerParameter intparam)
    {
        super(intparam);
    }

    public SaveFormat(long value)
    {
        super(value);
    }

    public SaveFormat()
    {
    }

    @Override
    public Object clone()
    {
        // The IntegerParameter constructor is the one that accepts this.
        return new SaveFormat(this);
    }
}
