package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class PrintQuality extends ComEnumeration {

    public PrintQuality() {
    }

    public PrintQuality(long value) {
        super(value);
    }

    public PrintQuality(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new PrintQuality(this);
    }
}
