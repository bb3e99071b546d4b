/*
 * A typed COM enumeration holding one of the codes 0, 1 or 2 for exchange with COM calls; the
 * constructors pass their argument to ComEnumeration unchanged.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ColorMode extends ComEnumeration {
    public ColorMode(long value) {
        super(value);
    }

    public ColorMode() {
        super();
    }

    public ColorMode(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ColorMode(this);
    }

    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;

}
