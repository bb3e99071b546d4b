/*
 * Wraps a COM enumeration value whose named values are 0, 1 and 2, passed in through the long
 * constructor or taken from another IntegerParameter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LevelEnum extends ComEnumeration {
    public static final int LEVEL_ONE = 0x1;
    public static final int LEVEL_ZERO = 0x0;
    public static final int LEVEL_TWO = 0x2;

    public LevelEnum(long value) {
        super(value);
    }

    public LevelEnum(IntegerParameter parameter) {
        super(parameter);
    }

    public LevelEnum() {
    }

    @Override
    public Object clone() {
        // Resolves to the IntegerParameter constructor, the only one that accepts an enumeration
        // instance.
        return new LevelEnum(this);
    }
}
