package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class MarkInterval extends ComEnumeration {
    public MarkInterval() {
    }

    public MarkInterval(long value) {
        super(value);
    }

    public MarkInterval(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new MarkInterval(this);
    }
}
