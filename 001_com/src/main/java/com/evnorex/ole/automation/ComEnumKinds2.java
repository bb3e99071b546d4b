/*
 * Holds one COM enumeration value with named constants 2, 3 and 4 only, none for 0 or 1. clone
 * rebuilds the copy by passing this object to the IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumKinds2 extends ComEnumeration {

    public static final int KIND_THREE = 3;
    public static final int KIND_TWO = 2;
    public static final int KIND_FOUR = 4;

    public ComEnumKinds2(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ComEnumKinds2(this);
    }

    public ComEnumKinds2() {
    }

    public ComEnumKinds2(IntegerParameter parameter) {
        super(parameter);
    }
}
