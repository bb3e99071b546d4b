package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class ControlStyle extends ComEnumeration {
    public ControlStyle() {
    }

    public ControlStyle(long value) {
        super(value);
    }

    public ControlStyle(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new ControlStyle(this);
    }
}
