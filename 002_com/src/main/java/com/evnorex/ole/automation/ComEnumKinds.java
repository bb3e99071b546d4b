package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ComEnumKinds extends ComEnumeration {

    public ComEnumKinds() {
    }

    public ComEnumKinds(long value) {
        super(value);
    }

    public ComEnumKinds(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ComEnumKinds(this);
    }
}
