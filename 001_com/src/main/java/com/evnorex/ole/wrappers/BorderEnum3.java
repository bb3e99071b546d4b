package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class BorderEnum3 extends ComEnumeration {

    public BorderEnum3() {
    }

    public BorderEnum3(long value) {
        super(value);
    }

    public BorderEnum3(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new BorderEnum3(this);
    }
}
