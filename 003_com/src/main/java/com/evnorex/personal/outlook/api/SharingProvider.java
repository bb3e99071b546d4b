package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class SharingProvider extends ComEnumeration {
    public SharingProvider() {
    }

    public SharingProvider(long value) {
        super(value);
    }

    public SharingProvider(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new SharingProvider(this);
    }
}
