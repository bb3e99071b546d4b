package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ComEnumModes extends ComEnumeration {

    public ComEnumModes() {
    }

    public ComEnumModes(long value) {
        super(value);
    }

    public ComEnumModes(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ComEnumModes(this);
    }
}
