/*
 * COM enumeration wrapper for chart kinds whose eight named values run from Automatic = 0 up to
 * Scatter7 = 7.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ChartType2 extends ComEnumeration {

    public ChartType2(long longAlign) {
        super(longAlign);
    }

    @Override
    public Object clone() {
        // Passes this instance to the IntegerParameter constructor, so a new ChartType2 object is
        // returned.
        return new ChartType2(this);
    }

    public ChartType2(final IntegerParameter align) {
        super(align);
    }

    public ChartType2() {
        super();
    }

    /**
     * The constants are declared out of numeric order but cover 0 through 7 with no gap, and each
     * name ends in its own value except Automatic.
     */
    public final static int Bar2 = 2;
    public final static int Area4 = 4;
    public final static int Hidden3 = 3;
    public final static int Line1 = 1;
    public final static int Automatic = 0;
    public final static int Pie5 = 5;
    public final static int Scatter7 = 7;
    public final static int Column6 = 6;
}
