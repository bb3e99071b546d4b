package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class FormRegionMode extends ComEnumeration {
    public FormRegionMode() {
    }

    public FormRegionMode(long value) {
        super(value);
    }

    public FormRegionMode(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new FormRegionMode(this);
    }
}
