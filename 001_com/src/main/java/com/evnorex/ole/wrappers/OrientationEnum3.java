package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * An enumeration of the Office type library: a 32-bit value.
 */
public class OrientationEnum3 extends ComEnumeration {

    public OrientationEnum3() {
    }

    public OrientationEnum3(long value) {
        super(value);
    }

    public OrientationEnum3(IntegerParameter that) {
        super(that);
    }

    @Override
    public Object clone() {
        return new OrientationEnum3(this);
    }
}
