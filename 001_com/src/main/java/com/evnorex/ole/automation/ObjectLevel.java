/*
 * COM enumeration for five levels numbered 0 to 4: LOW 0, MEDIUM 1, HIGH 2, CRITICAL 3 and NORMAL
 * 4, so numeric order places NORMAL above CRITICAL.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ObjectLevel extends ComEnumeration {

    public static final int HIGH = 0x02;
    public static final int LOW = 0x0;
    public static final int MEDIUM = 0x01;
    public static final int CRITICAL = 0x03;
    public static final int NORMAL = 0x04;

    public ObjectLevel(final long initialValue) {
        super(initialValue);
    }

    @Override
    public Object clone() {
        // Goes through the IntegerParameter constructor, because an ObjectLevel is an
        // IntegerParameter.
        return new ObjectLevel(this);
    }

    public ObjectLevel(final IntegerParameter integerParameter) {
        super(integerParameter);
    }

    public ObjectLevel() {
        super();
    }

}
