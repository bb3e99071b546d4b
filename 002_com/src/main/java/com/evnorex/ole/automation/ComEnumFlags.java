/*
 * ComEnumeration subclass that names four int constants, 0 to 3. Constructors accept nothing, a
 * long or an IntegerParameter, and clone goes through the IntegerParameter one.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumFlags extends ComEnumeration {

    public static final int VALUE_2 = 0x00000002;

    public static final int VALUE_1 = 0x00000001;

    public static final int VALUE_0 = 0x00000000;

    public static final int VALUE_3 = 0x00000003;

    public ComEnumFlags() {
    }

    public ComEnumFlags(long value) {
        super(value);
    }

    public Object clone() {
        return new ComEnumFlags(this);
    }

    public ComEnumFlags(IntegerParameter param) {
        super(param);
    }
}
