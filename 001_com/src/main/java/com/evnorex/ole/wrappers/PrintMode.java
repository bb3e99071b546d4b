/*
 * COM enumeration with three int constants valued 0, 1 and 2; each instance wraps one value from a
 * long or an IntegerParameter, or copies another PrintMode.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PrintMode extends ComEnumeration {

    public static final int PAGE_BREAK_NONE = 1;
    public static final int PRINT_PREVIEW = 0;
    public static final int PRINT_DRAFT = 2;

    public PrintMode(IntegerParameter a) {
        super(a);
    }

    public PrintMode() {
    }

    @Override
    public Object clone() {
        // Resolves to the IntegerParameter constructor.
        return new PrintMode(this);
    }

    public PrintMode(long value) {
        super(value);
    }
}
