package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ComLevelEnumeration extends ComEnumeration {

    public ComLevelEnumeration() {
    }

    public ComLevelEnumeration(long value) {
        super(value);
    }

    public ComLevelEnumeration(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ComLevelEnumeration(this);
    }
}
