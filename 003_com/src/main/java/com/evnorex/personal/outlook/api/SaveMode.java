package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class SaveMode extends ComEnumeration {
    public SaveMode() {
    }

    public SaveMode(long value) {
        super(value);
    }

    public SaveMode(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new SaveMode(this);
    }
}
