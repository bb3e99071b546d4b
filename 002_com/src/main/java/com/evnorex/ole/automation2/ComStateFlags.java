package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ComStateFlags extends ComEnumeration {

    public ComStateFlags() {
    }

    public ComStateFlags(long value) {
        super(value);
    }

    public ComStateFlags(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ComStateFlags(this);
    }
}
