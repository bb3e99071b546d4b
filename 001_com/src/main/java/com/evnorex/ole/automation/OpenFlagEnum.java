/*
 * Typed COM enumeration with six integer codes: 0, 1 and 2, then 65536, 131072 and 262144, which
 * are 2^16, 2^17 and 2^18. The constructors pass any long through, so this class does not reject
 * values outside the list.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OpenFlagEnum extends ComEnumeration {
    public static final int FLAG_0 = 0;
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_65536 = 65536;
    public static final int FLAG_131072 = 131072;
    public static final int FLAG_262144 = 262144;

    public OpenFlagEnum(long value) {
        super(value);
    }

    public OpenFlagEnum(IntegerParameter value) {
        super(value);
    }

    public OpenFlagEnum() {}

    public Object clone() {
        return new OpenFlagEnum(this);
    }


}
