/*
 * Typed wrapper for a COM text-direction code, holding one of five constants from CONTEXT 0
 * through VERTICAL 4 and converting through the ComEnumeration base.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class TextDirection extends ComEnumeration {

    public static final int RIGHT_TO_LEFT = 2;
    public static final int VERTICAL = 4;
    public static final int LEFT_TO_RIGHT = 1;
    public static final int CONTEXT = 0;
    public static final int HORIZONTAL = 3;

    public TextDirection() {
        super();
    }

    @Override
    public Object clone() {
        // Builds the clone by passing this instance to the IntegerParameter constructor.
        return new TextDirection(this);
    }

    public TextDirection(IntegerParameter parameter) {
        super(parameter);
    }

    public TextDirection(long value) {
        super(value);
    }
}
