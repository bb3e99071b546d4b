package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class FillEnum extends ComEnumeration {

    public FillEnum() {
    }

    public FillEnum(long value) {
        super(value);
    }

    public FillEnum(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new FillEnum(this);
    }
}
