package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class KindEnum2 extends ComEnumeration {

    public KindEnum2() {
    }

    public KindEnum2(long value) {
        super(value);
    }

    public KindEnum2(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new KindEnum2(this);
    }
}
