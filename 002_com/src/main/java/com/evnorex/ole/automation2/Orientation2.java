/*
 * Represents a placement choice as a COM enumeration value that native automation calls can send
 * and receive.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Orientation2 extends ComEnumeration {

    /**
     * Sorted by value the constants run Bottom 0, Left 1, Center 2, Middle 3, Top 4, Right 5, so
     * the numbers do not follow screen position.
     */
    public static final int Top = 4;

    public static final int Middle = 3;

    public static final int Left = 1;

    public static final int Right = 5;

    public static final int Bottom = 0;

    public static final int Center = 2;

    public Orientation2() {

    }

    public Orientation2(long v) {
        super(v);
    }

    @Override
    public Object clone() {
        return new Orientation2(this);
    }

    public Orientation2(IntegerParameter sample) {
        super(sample);
    }

}
