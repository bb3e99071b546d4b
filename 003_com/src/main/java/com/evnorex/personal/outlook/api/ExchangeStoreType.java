package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class ExchangeStoreType extends ComEnumeration {
    public ExchangeStoreType() {
    }

    public ExchangeStoreType(long value) {
        super(value);
    }

    public ExchangeStoreType(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new ExchangeStoreType(this);
    }
}
