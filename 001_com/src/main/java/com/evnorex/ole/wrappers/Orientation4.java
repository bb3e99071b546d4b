package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class Orientation4 extends ComEnumeration {

    public Orientation4() {
    }

    public Orientation4(long value) {
        super(value);
    }

    public Orientation4(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new Orientation4(this);
    }
}
