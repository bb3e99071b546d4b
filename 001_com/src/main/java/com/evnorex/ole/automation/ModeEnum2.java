/*
 * Typed COM enumeration with three integer codes, 1 to 3, so zero has no named constant. clone
 * builds its copy from this instance through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum2 extends ComEnumeration {
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;

    public ModeEnum2(IntegerParameter value) {
        super(value);
    }

    public ModeEnum2(long value) {
        super(value);
    }

    public ModeEnum2() {
    }

    public Object clone() {
        return new ModeEnum2(this);
    }
}
