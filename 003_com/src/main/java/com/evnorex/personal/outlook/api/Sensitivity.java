package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class Sensitivity extends ComEnumeration {
    public Sensitivity() {
    }

    public Sensitivity(long value) {
        super(value);
    }

    public Sensitivity(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new Sensitivity(this);
    }
}
