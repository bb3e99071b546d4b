package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class AddressEntryDispatch extends ComEnumeration {
    public AddressEntryDispatch() {
    }

    public AddressEntryDispatch(long value) {
        super(value);
    }

    public AddressEntryDispatch(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new AddressEntryDispatch(this);
    }
}
