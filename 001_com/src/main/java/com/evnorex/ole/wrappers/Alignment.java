/*
 * Wraps an integer COM enumeration value in a ComEnumeration subclass whose one named constant is
 * ALIGN_SINGLE.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Alignment
    extends ComEnumeration
{

    public final static int ALIGN_SINGLE = 1;

    public Alignment(IntegerParameter value)
    {
        super(value);
    }

    public Alignment(long value)
    {
        super(value);
    }

    public Alignment()
    {
    }

    /**
     * Passes this to the IntegerParameter constructor, which accepts it because ComEnumeration is
     * an IntegerParameter.
     */
    public Object clone()
    {
        return new Alignment(this);
    }

}
