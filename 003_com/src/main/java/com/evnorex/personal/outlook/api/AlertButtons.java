package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Office type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class AlertButtons extends ComEnumeration {
    public AlertButtons() {
    }

    public AlertButtons(long value) {
        super(value);
    }

    public AlertButtons(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new AlertButtons(this);
    }
}
