package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class FlagStatus extends ComEnumeration {
    public FlagStatus() {
    }

    public FlagStatus(long value) {
        super(value);
    }

    public FlagStatus(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new FlagStatus(this);
    }
}
