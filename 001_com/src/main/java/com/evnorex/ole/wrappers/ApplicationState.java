/*
 * A typed COM enumeration holding one of the integer codes 1 to 4 declared below. The constructors
 * hand their argument to ComEnumeration, and clone builds a new instance by passing this one to
 * the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ApplicationState extends ComEnumeration {
    public ApplicationState(long value) {
        super(value);
    }

    public ApplicationState() {
        super();
    }

    public ApplicationState(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ApplicationState(this);
    }

    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_4 = 4;
    public static final int VALUE_3 = 3;

}
