package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class FieldAlignment extends ComEnumeration {
    public FieldAlignment() {
    }

    public FieldAlignment(long value) {
        super(value);
    }

    public FieldAlignment(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new FieldAlignment(this);
    }
}
