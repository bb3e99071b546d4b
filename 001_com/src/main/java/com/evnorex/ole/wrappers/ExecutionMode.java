/*
 * A typed COM enumeration for the codes 0 to 3 and 5, with no constant for 4. The constructors and
 * clone all delegate to ComEnumeration, clone through the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ExecutionMode extends ComEnumeration {
    public ExecutionMode() {
        super();
    }

    public ExecutionMode(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ExecutionMode(this);
    }

    public ExecutionMode(IntegerParameter value) {
        super(value);
    }

    public static final int VALUE_2 = 2;
    public static final int VALUE_0 = 0;
    public static final int VALUE_3 = 3;
    public static final int VALUE_5 = 5;
    public static final int VALUE_1 = 1;

}
