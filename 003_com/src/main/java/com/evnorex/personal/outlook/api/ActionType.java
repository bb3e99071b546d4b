package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class ActionType extends ComEnumeration {
    public ActionType() {
    }

    public ActionType(long value) {
        super(value);
    }

    public ActionType(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new ActionType(this);
    }
}
