package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class LineStyle extends ComEnumeration {

    public LineStyle() {
    }

    public LineStyle(long value) {
        super(value);
    }

    public LineStyle(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new LineStyle(this);
    }
}
