package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class OrientEnum extends ComEnumeration {

    public OrientEnum() {
    }

    public OrientEnum(long value) {
        super(value);
    }

    public OrientEnum(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new OrientEnum(this);
    }
}
