package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Office type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class ControlPosition extends ComEnumeration {
    public ControlPosition() {
    }

    public ControlPosition(long value) {
        super(value);
    }

    public ControlPosition(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new ControlPosition(this);
    }
}
