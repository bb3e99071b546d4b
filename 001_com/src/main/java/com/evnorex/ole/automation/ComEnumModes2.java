/*
 * Holds one COM enumeration value whose named constants run without gaps from MODE_ZERO at 0 to
 * MODE_THREE at 3. Values from a long or another IntegerParameter are accepted unchecked.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumModes2 extends ComEnumeration {

    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int MODE_ZERO = 0;

    public ComEnumModes2(IntegerParameter parameter) {
        super(parameter);
    }

    public ComEnumModes2(long value) {
        super(value);
    }

    public ComEnumModes2() {
    }

    @Override
    public Object clone() {
        return new ComEnumModes2(this);
    }
}
