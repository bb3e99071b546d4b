package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class Importance extends ComEnumeration {
    public Importance() {
    }

    public Importance(long value) {
        super(value);
    }

    public Importance(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new Importance(this);
    }
}
