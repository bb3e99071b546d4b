package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ModeKind extends ComEnumeration {

    public ModeKind() {
    }

    public ModeKind(long value) {
        super(value);
    }

    public ModeKind(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ModeKind(this);
    }
}
