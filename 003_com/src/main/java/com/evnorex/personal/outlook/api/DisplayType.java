package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class DisplayType extends ComEnumeration {
    public DisplayType() {
    }

    public DisplayType(long value) {
        super(value);
    }

    public DisplayType(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new DisplayType(this);
    }
}
