package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class Alignment3 extends ComEnumeration {

    public Alignment3() {
    }

    public Alignment3(long value) {
        super(value);
    }

    public Alignment3(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new Alignment3(this);
    }
}
