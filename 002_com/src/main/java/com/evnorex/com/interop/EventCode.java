package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class EventCode extends ComEnumeration {

    public EventCode() {
    }

    public EventCode(long value) {
        super(value);
    }

    public EventCode(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new EventCode(this);
    }
}
