package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Office type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class AlertSound extends ComEnumeration {
    public AlertSound() {
    }

    public AlertSound(long value) {
        super(value);
    }

    public AlertSound(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new AlertSound(this);
    }
}
