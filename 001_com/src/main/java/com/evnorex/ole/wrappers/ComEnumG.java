package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ComEnumG extends ComEnumeration {

    public ComEnumG() {
    }

    public ComEnumG(long value) {
        super(value);
    }

    public ComEnumG(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ComEnumG(this);
    }
}
