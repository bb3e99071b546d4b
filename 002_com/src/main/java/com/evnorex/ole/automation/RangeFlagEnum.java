package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class RangeFlagEnum extends ComEnumeration {

    public RangeFlagEnum() {
    }

    public RangeFlagEnum(long value) {
        super(value);
    }

    public RangeFlagEnum(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new RangeFlagEnum(this);
    }
}
