package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class FlagMode extends ComEnumeration {

    public FlagMode() {
    }

    public FlagMode(long value) {
        super(value);
    }

    public FlagMode(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new FlagMode(this);
    }
}
