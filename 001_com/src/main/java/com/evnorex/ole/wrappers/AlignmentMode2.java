/*
 * Wraps a COM enumeration value with two codes, 0 and 1, as a ComEnumeration so it can be passed
 * to COM calls and read back from them.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentMode2 extends ComEnumeration {
    public AlignmentMode2() {
        super();
    }

    public AlignmentMode2(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new AlignmentMode2(this);
    }

    public AlignmentMode2(IntegerParameter value) {
        super(value);
    }

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;

}
