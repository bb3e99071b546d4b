/*
 * Integer enumeration with five named values, 0 to 4, taken as the fourth argument of
 * DocumentApi.openFile; it is built from a long or another integer parameter, and clone passes
 * this instance to the latter constructor.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComRecordInfo extends ComEnumeration {

    public static final int ONE = 1;
    public static final int FOUR = 4;
    public static final int ZERO = 0;
    public static final int TWO = 2;
    public static final int THREE = 3;

    public ComRecordInfo() {}

    public ComRecordInfo(long value) {
        super(value);
    }

    public ComRecordInfo(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ComRecordInfo(this);
    }
}
