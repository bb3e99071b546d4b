package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ComIntEnumA extends ComEnumeration {

    public ComIntEnumA() {
    }

    public ComIntEnumA(long value) {
        super(value);
    }

    public ComIntEnumA(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ComIntEnumA(this);
    }
}
