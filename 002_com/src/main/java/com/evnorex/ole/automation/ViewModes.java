/*
 * Wraps an integer COM enumeration value with named constants ZERO to TWO. It can be built from a
 * raw long, an IntegerParameter or by default, and clone goes through the IntegerParameter
 * constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewModes extends ComEnumeration {

    public static final int ZERO = 0;
    public static final int TWO = 2;
    public static final int ONE = 1;

    public ViewModes() {}

    @Override
    public Object clone() {
        return new ViewModes(this);
    }

    public ViewModes(IntegerParameter main) {
        super(main);
    }

    public ViewModes(long constant) {
        super(constant);
    }
}
