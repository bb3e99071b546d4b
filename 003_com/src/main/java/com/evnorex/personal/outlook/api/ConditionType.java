package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class ConditionType extends ComEnumeration {
    public ConditionType() {
    }

    public ConditionType(long value) {
        super(value);
    }

    public ConditionType(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new ConditionType(this);
    }
}
