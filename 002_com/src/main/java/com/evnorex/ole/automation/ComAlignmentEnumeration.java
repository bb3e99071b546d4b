package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ComAlignmentEnumeration extends ComEnumeration {

    public ComAlignmentEnumeration() {
    }

    public ComAlignmentEnumeration(long value) {
        super(value);
    }

    public ComAlignmentEnumeration(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ComAlignmentEnumeration(this);
    }
}
