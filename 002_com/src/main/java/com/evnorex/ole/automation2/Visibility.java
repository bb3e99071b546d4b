/*
 * Represents a visibility state as a COM enumeration value exchanged with native automation calls.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Visibility extends ComEnumeration {

    /**
     * In numeric order the values run Visible 0, Dimmed 1, Hidden 2, Collapsed 3, which differs
     * from the order of declaration.
     */
    public static final int Hidden = 2;

    public static final int Visible = 0;

    public static final int Collapsed = 3;

    public static final int Dimmed = 1;

    public Visibility(IntegerParameter sample) {
        super(sample);
    }

    public Visibility() {

    }

    @Override
    public Object clone() {
        return new Visibility(this);
    }

    public Visibility(long v) {
        super(v);
    }

}
