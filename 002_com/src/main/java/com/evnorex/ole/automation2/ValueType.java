/*
 * Represents the kind of a value as a COM enumeration that can be passed to and from automation
 * calls. It can be built from a long, copied from an IntegerParameter, or left at the
 * ComEnumeration default.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ValueType extends ComEnumeration {

    /**
     * The codes run from 1 to 17 in no order related to size or type family, and no constant here
     * uses 0 or 14. Compare against these constants rather than assuming a range.
     */
    public static final int Byte = 9;

    public static final int Short = 8;

    public static final int Integer = 3;

    public static final int Float = 11;

    public static final int Double = 6;

    public static final int Currency = 7;

    public static final int Decimal = 15;

    public static final int Date = 2;

    public static final int String = 4;

    public static final int Boolean = 5;

    public static final int Empty = 1;

    public static final int Null = 16;

    public static final int Object = 12;

    public static final int Variant = 17;

    public static final int Error = 13;

    public static final int Unknown = 10;

    public ValueType(long v) {
        super(v);
    }

    @Override
    public Object clone() {
        // Copies through the IntegerParameter constructor, so the clone keeps the same code.
        return new ValueType(this);
    }

    public ValueType() {

    }

    public ValueType(IntegerParameter sample) {
        super(sample);
    }

}
