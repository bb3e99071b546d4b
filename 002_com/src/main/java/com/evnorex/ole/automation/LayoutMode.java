/*
 * A COM enumeration with six named integer codes: 0 to 3, 5 and 6. It wraps values passed in as a
 * long or an IntegerParameter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LayoutMode
    extends ComEnumeration
{
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    public LayoutMode(long value)
    {
        super(value);
    }

    @Override
    public Object clone()
    {
        // this resolves to the IntegerParameter constructor, the only one that accepts a
        // LayoutMode.
        return new LayoutMode(this);
    }

    public LayoutMode()
    {
    }

    public LayoutMode(IntegerParameter intparam)
    {
        super(intparam);
    }
}
