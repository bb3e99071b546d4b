/*
 * ComEnumeration subclass that names five int constants, 0 to 4. It can be built empty, from a
 * long or from an IntegerParameter. clone passes this to the IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumMode extends ComEnumeration {

    public static final int VALUE_1 = 0x00000001;

    public static final int VALUE_2 = 0x00000002;

    public static final int VALUE_4 = 0x00000004;

    public static final int VALUE_0 = 0x00000000;

    public static final int VALUE_3 = 0x00000003;

    public ComEnumMode(IntegerParameter param) {
        super(param);
    }

    public ComEnumMode() {
    }

    public Object clone() {
        return new ComEnumMode(this);
    }

    public ComEnumMode(long value) {
        super(value);
    }
}
