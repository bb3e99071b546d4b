package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class ResponseState extends ComEnumeration {
    public ResponseState() {
    }

    public ResponseState(long value) {
        super(value);
    }

    public ResponseState(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new ResponseState(this);
    }
}
