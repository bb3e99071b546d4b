// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com.types;

import com.jniwrapper.Int32;
import com.jniwrapper.IntegerParameter;

/**
 * The value of a COM enumeration: a 32-bit integer.
 */
public class ComEnumeration extends Int32
{
    public ComEnumeration()
    {
    }

    public ComEnumeration(long value)
    {
        super(value);
    }

    public ComEnumeration(IntegerParameter that)
    {
        super(that);
    }

    public Object clone()
    {
        return new ComEnumeration(this);
    }
}
