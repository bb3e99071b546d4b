package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class ShellVerbFlags extends ComEnumeration {

    public ShellVerbFlags() {
    }

    public ShellVerbFlags(long value) {
        super(value);
    }

    public ShellVerbFlags(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new ShellVerbFlags(this);
    }
}
