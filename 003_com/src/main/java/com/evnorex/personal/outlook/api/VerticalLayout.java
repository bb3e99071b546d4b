package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class VerticalLayout extends ComEnumeration {
    public VerticalLayout() {
    }

    public VerticalLayout(long value) {
        super(value);
    }

    public VerticalLayout(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new VerticalLayout(this);
    }
}
