/*
 * Typed wrapper for a COM enumeration value that holds one of the integer codes below and converts
 * through the JNIWrapper ComEnumeration base.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentKind extends ComEnumeration {

    public static final int BOTTOM = 1;
    public static final int NONE = 0;
    public static final int MIDDLE = 2;

    public AlignmentKind(long value) {
        super(value);
    }

    public AlignmentKind() {
        super();
    }

    public AlignmentKind(IntegerParameter parameter) {
        super(parameter);
    }

    @Override
    public Object clone() {
        // Builds the clone through the IntegerParameter constructor, passing this instance.
        return new AlignmentKind(this);
    }
}
