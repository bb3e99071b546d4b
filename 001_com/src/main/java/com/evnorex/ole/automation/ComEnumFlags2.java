/*
 * Holds one COM enumeration value whose named constants are 0, 1 and 2. The constructors pass any
 * value to ComEnumeration without checking it against these, and clone rebuilds through the
 * IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumFlags2 extends ComEnumeration {

    public static final int VALUE_ONE = 0x1;
    public static final int VALUE_TWO = 0x2;
    public static final int VALUE_ZERO = 0x0;

    public ComEnumFlags2() {
        super();
    }

    public ComEnumFlags2(IntegerParameter parameter) {
        super(parameter);
    }

    public ComEnumFlags2(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ComEnumFlags2(this);
    }
}
