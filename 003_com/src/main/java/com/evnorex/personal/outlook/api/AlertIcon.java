package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Office type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class AlertIcon extends ComEnumeration {
    public AlertIcon() {
    }

    public AlertIcon(long value) {
        super(value);
    }

    public AlertIcon(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new AlertIcon(this);
    }
}
