package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class DisplayFlags extends ComEnumeration {

    public DisplayFlags() {
    }

    public DisplayFlags(long value) {
        super(value);
    }

    public DisplayFlags(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new DisplayFlags(this);
    }
}
