package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class AlignType extends ComEnumeration {

    public AlignType() {
    }

    public AlignType(long value) {
        super(value);
    }

    public AlignType(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new AlignType(this);
    }
}
