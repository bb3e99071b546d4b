package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Office type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class OleUsage extends ComEnumeration {
    public OleUsage() {
    }

    public OleUsage(long value) {
        super(value);
    }

    public OleUsage(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new OleUsage(this);
    }
}
