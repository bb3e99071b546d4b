package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class ExchangeConnectionMode extends ComEnumeration {
    public ExchangeConnectionMode() {
    }

    public ExchangeConnectionMode(long value) {
        super(value);
    }

    public ExchangeConnectionMode(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new ExchangeConnectionMode(this);
    }
}
