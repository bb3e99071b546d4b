package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class DelegationState extends ComEnumeration {
    public DelegationState() {
    }

    public DelegationState(long value) {
        super(value);
    }

    public DelegationState(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new DelegationState(this);
    }
}
