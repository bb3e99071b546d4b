package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class OpenMode extends ComEnumeration {

    public OpenMode() {
    }

    public OpenMode(long value) {
        super(value);
    }

    public OpenMode(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new OpenMode(this);
    }
}
