package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class PropertyState extends ComEnumeration {

    public PropertyState() {
    }

    public PropertyState(long value) {
        super(value);
    }

    public PropertyState(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new PropertyState(this);
    }
}
