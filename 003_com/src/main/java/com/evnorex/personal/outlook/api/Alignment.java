package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class Alignment extends ComEnumeration {
    public Alignment() {
    }

    public Alignment(long value) {
        super(value);
    }

    public Alignment(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new Alignment(this);
    }
}
