package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ChEnumeration extends ComEnumeration {

    public ChEnumeration() {
    }

    public ChEnumeration(long value) {
        super(value);
    }

    public ChEnumeration(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ChEnumeration(this);
    }
}
