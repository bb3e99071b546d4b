package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class TextEnum extends ComEnumeration {

    public TextEnum() {
    }

    public TextEnum(long value) {
        super(value);
    }

    public TextEnum(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new TextEnum(this);
    }
}
