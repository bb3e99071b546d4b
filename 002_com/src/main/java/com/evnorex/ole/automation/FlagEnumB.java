package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class FlagEnumB extends ComEnumeration {

    public FlagEnumB() {
    }

    public FlagEnumB(long value) {
        super(value);
    }

    public FlagEnumB(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new FlagEnumB(this);
    }
}
