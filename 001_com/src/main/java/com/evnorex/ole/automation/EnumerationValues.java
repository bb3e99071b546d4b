package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The <code>EnumerationValues</code> derives from the
 * {@link com.jniwrapper.win32.com.types.ComEnumeration} class.
 */
public final class EnumerationValues extends ComEnumeration {
    public static final int MODE_ZERO = 0;

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;


    /**
     * Basic empty constructor.
     */
    public EnumerationValues() {
    }

    @Override
    public Object clone() {
        return new EnumerationValues(this);
    }

    /**
     * Creates an enumeration value from another integer parameter.
     *
     * @param value  specifies the initial value to create the object with
     */
    public EnumerationValues(final IntegerParameter value) {
        super(value);
    }

    /**
     * Creates an enumeration value initialized with a long primitive type.
     *
     * @param value  specifies the initial value to create the object with
     */
    public EnumerationValues(long value) {
        super(value);
    }
}
