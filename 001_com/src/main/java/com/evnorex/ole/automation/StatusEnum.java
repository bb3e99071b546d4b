/*
 * Typed COM enumeration whose eleven named codes form the unbroken run 0 to 10. The long and
 * IntegerParameter constructors set the value directly. clone passes this instance to the
 * IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StatusEnum extends ComEnumeration {
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;
    public static final int STATUS_6 = 6;
    public static final int STATUS_7 = 7;
    public static final int STATUS_8 = 8;
    public static final int STATUS_9 = 9;
    public static final int STATUS_10 = 10;

    public StatusEnum(IntegerParameter value) {
        super(value);
    }

    public StatusEnum(long x) {
        super(x);
    }

    public StatusEnum() {}

    public Object clone() {
        return new StatusEnum(this);
    }


}
