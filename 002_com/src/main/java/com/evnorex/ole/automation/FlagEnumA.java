package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class FlagEnumA extends ComEnumeration {

    public FlagEnumA() {
    }

    public FlagEnumA(long value) {
        super(value);
    }

    public FlagEnumA(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new FlagEnumA(this);
    }
}
