/*
 * COM enumeration naming every value from 0 to 7: EMPTY 0, READY 1, OPEN 2, LOADING 3, OPENING 4,
 * PAUSED 5, CLOSED 6 and ERROR 7. The constants are declared out of numeric order, so look values
 * up by number, not by declaration position.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ObjectState extends ComEnumeration {

    public static final int READY = 0x01;
    public static final int LOADING = 0x03;
    public static final int CLOSED = 0x06;
    public static final int EMPTY = 0x0;
    public static final int ERROR = 0x07;
    public static final int PAUSED = 0x05;
    public static final int OPENING = 0x04;
    public static final int OPEN = 0x02;

    public ObjectState() {
        super();
    }

    public ObjectState(final long initialValue) {
        super(initialValue);
    }

    public ObjectState(final IntegerParameter integerParameter) {
        super(integerParameter);
    }

    @Override
    public Object clone() {
        // Copies through the IntegerParameter constructor, since an ObjectState is an
        // IntegerParameter.
        return new ObjectState(this);
    }

}
