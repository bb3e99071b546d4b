/*
 * Typed automation enumeration holding one orientation code: portrait 0, landscape 1, mixed 2 and
 * auto 3.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrientationEnum2 extends ComEnumeration {
    public OrientationEnum2() {
    }

    public OrientationEnum2(IntegerParameter parameter) {
        super(parameter);
    }

    /**
     * For example, new OrientationEnum2(ORIENT_AUTO) widens the int 3 to long and holds 3.
     */
    public OrientationEnum2(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new OrientationEnum2(this);
    }

    public static final int ORIENT_MIXED = 2;
    public static final int ORIENT_PORTRAIT = 0;
    public static final int ORIENT_AUTO = 3;
    public static final int ORIENT_LANDSCAPE = 1;
}
