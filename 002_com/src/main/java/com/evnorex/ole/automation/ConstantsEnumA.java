package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ConstantsEnumA extends ComEnumeration {

    public ConstantsEnumA() {
    }

    public ConstantsEnumA(long value) {
        super(value);
    }

    public ConstantsEnumA(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ConstantsEnumA(this);
    }
}
