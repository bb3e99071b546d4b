/*
 * Wraps an integer COM enumeration value with named constants ZERO to FIVE. It can be built from a
 * raw long, from an IntegerParameter or by default, and clone passes itself to the
 * IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Content2 extends ComEnumeration {

    public static final int ONE = 1;
    public static final int FIVE = 5;
    public static final int TWO = 2;
    public static final int FOUR = 4;
    public static final int ZERO = 0;
    public static final int THREE = 3;

    public Content2(IntegerParameter main) {
        super(main);
    }

    public Content2(long constant) {
        super(constant);
    }

    public Content2() {}

    @Override
    public Object clone() {
        return new Content2(this);
    }
}
