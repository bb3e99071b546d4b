package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class PaneType extends ComEnumeration {
    public PaneType() {
    }

    public PaneType(long value) {
        super(value);
    }

    public PaneType(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new PaneType(this);
    }
}
