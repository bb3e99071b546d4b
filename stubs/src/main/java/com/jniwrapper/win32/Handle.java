// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32;

import com.jniwrapper.Pointer;

/**
 * A Windows handle value.
 */
public class Handle extends Pointer.Void
{
    public Handle()
    {
    }

    public Handle(long value)
    {
        super(value);
    }

    public Object clone()
    {
        return new Handle(getValue());
    }
}
