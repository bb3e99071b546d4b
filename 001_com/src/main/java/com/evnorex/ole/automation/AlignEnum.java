/*
 * Typed COM enumeration with four integer codes, 0 to 3. clone builds its copy from this instance
 * through the IntegerParameter constructor, the only one that accepts it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignEnum extends ComEnumeration {
    public static final int ALIGN_0 = 0;
    public static final int ALIGN_1 = 1;
    public static final int ALIGN_2 = 2;
    public static final int ALIGN_3 = 3;

    public AlignEnum(long value) {
        super(value);
    }

    public Object clone() {
        return new AlignEnum(this);
    }

    public AlignEnum() {}

    public AlignEnum(IntegerParameter value) {
        super(value);
    }


}
