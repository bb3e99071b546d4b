package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class FormRegionSizeType extends ComEnumeration {
    public FormRegionSizeType() {
    }

    public FormRegionSizeType(long value) {
        super(value);
    }

    public FormRegionSizeType(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new FormRegionSizeType(this);
    }
}
