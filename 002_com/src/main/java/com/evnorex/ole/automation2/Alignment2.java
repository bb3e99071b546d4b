/*
 * Represents an alignment choice as a COM enumeration value that native automation calls can send
 * and receive. The three constructors build it from a long, from another IntegerParameter, or with
 * the ComEnumeration default.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Alignment2 extends ComEnumeration {

    /**
     * Single is 2 and Double is 1, so numeric order does not follow the names; compare against
     * these constants, never by size.
     */
    public static final int Single = 2;

    public static final int Double = 1;

    public static final int Triple = 3;

    public static final int Quad = 4;

    public Alignment2(IntegerParameter sample) {
        super(sample);
    }

    public Alignment2(long v) {
        super(v);
    }

    public Alignment2() {

    }

    @Override
    public Object clone() {
        // Copies through the IntegerParameter constructor, so the clone carries the same numeric
        // value as this object.
        return new Alignment2(this);
    }

}
