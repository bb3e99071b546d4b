/*
 * Holds one COM enumeration value and names two fixed codes to compare it against. clone builds
 * the copy by passing this object to the IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumCodes extends ComEnumeration {

    public static final int CODE_A = 0xe12000d;
    public static final int CODE_B = 0xe13000d;

    public ComEnumCodes(long value) {
        super(value);
    }

    public ComEnumCodes() {
        super();
    }

    public ComEnumCodes(IntegerParameter parameter) {
        super(parameter);
    }

    @Override
    public Object clone() {
        return new ComEnumCodes(this);
    }
}
