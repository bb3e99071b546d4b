package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class FormRegionIconSize extends ComEnumeration {
    public FormRegionIconSize() {
    }

    public FormRegionIconSize(long value) {
        super(value);
    }

    public FormRegionIconSize(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new FormRegionIconSize(this);
    }
}
