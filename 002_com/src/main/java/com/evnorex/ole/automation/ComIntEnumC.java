package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ComIntEnumC extends ComEnumeration {

    public ComIntEnumC() {
    }

    public ComIntEnumC(long value) {
        super(value);
    }

    public ComIntEnumC(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ComIntEnumC(this);
    }
}
