/*
 * Wraps an integer COM enumeration value with named constants ONE to THREE and no ZERO. It can be
 * built from a raw long, an IntegerParameter or by default, and clone goes through the
 * IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LevelFlags extends ComEnumeration {

    public static final int TWO = 2;
    public static final int ONE = 1;
    public static final int THREE = 3;

    public LevelFlags(long constant) {
        super(constant);
    }

    @Override
    public Object clone() {
        return new LevelFlags(this);
    }

    public LevelFlags() {}

    public LevelFlags(IntegerParameter main) {
        super(main);
    }
}
