package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class Style2 extends ComEnumeration {
    public Style2() {
    }

    public Style2(long value) {
        super(value);
    }

    public Style2(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new Style2(this);
    }
}
