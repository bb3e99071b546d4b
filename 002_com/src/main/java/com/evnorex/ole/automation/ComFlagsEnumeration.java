package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ComFlagsEnumeration extends ComEnumeration {

    public ComFlagsEnumeration() {
    }

    public ComFlagsEnumeration(long value) {
        super(value);
    }

    public ComFlagsEnumeration(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ComFlagsEnumeration(this);
    }
}
