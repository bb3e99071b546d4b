package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class PrintPosition extends ComEnumeration {

    public PrintPosition() {
    }

    public PrintPosition(long value) {
        super(value);
    }

    public PrintPosition(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new PrintPosition(this);
    }
}
