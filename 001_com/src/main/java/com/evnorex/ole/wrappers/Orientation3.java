package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class Orientation3 extends ComEnumeration {

    public Orientation3() {
    }

    public Orientation3(long value) {
        super(value);
    }

    public Orientation3(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new Orientation3(this);
    }
}
