package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class OptionFlags extends ComEnumeration {

    public OptionFlags() {
    }

    public OptionFlags(long value) {
        super(value);
    }

    public OptionFlags(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new OptionFlags(this);
    }
}
