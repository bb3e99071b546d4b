/*
 * AlignmentMode carries an alignment setting as an integer inside a jniwrapper ComEnumeration, so
 * it can pass to and from COM calls. Its constructors wrap a raw long or another IntegerParameter.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentMode extends ComEnumeration {
    /**
     * The values skip 1: LEFT is 0 and CENTER is 2, so a raw value of 1 matches none of these
     * constants.
     */
    public static final int LEFT = 0;
    public static final int CENTER = 2;
    public static final int JUSTIFY = 3;
    public static final int RIGHT = 4;

    public AlignmentMode() {
    }

    public AlignmentMode(long value) {
        super(value);
    }

    public AlignmentMode(IntegerParameter instance) {
        super(instance);
    }

    public Object clone() {
        return new AlignmentMode(this);
    }

}
