package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ComStatusEnumeration extends ComEnumeration {

    public ComStatusEnumeration() {
    }

    public ComStatusEnumeration(long value) {
        super(value);
    }

    public ComStatusEnumeration(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ComStatusEnumeration(this);
    }
}
