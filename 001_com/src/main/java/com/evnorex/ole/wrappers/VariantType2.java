/*
 * A COM enumeration with nineteen int constants. Each VALUE_n equals n, from 0 through 18.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class VariantType2 extends ComEnumeration {
    /**
     * These are plain ints rather than instances, so callers pass one to the long constructor to
     * get a VariantType2.
     */
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;
    public static final int VALUE_10 = 10;
    public static final int VALUE_11 = 11;
    public static final int VALUE_12 = 12;
    public static final int VALUE_13 = 13;
    public static final int VALUE_14 = 14;
    public static final int VALUE_15 = 15;
    public static final int VALUE_16 = 16;
    public static final int VALUE_17 = 17;
    public static final int VALUE_18 = 18;

    /**
     * Passes l straight to ComEnumeration, without comparing it to the constants above.
     */
    public VariantType2(long l) {
        super(l);
    }

    public VariantType2() {
    }

    public VariantType2(IntegerParameter comparameter) {
        super(comparameter);
    }

    /**
     * Copies through the IntegerParameter constructor, which accepts this because ComEnumeration
     * is itself an IntegerParameter.
     */
    @Override
    public Object clone() {
        return new VariantType2(this);
    }
}
