/*
 * COM enumeration of twelve named codes whose values are not contiguous: 0, 1, 3, 5, 6, 7, 11, 12,
 * 14, 18, 19 and 20. The class only names these codes; neither value constructor here checks its
 * argument, so a value outside this set can still be built.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ResponseKind extends ComEnumeration {

    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWENTY = 20;
    public static final int TYPE_NINETEEN = 19;
    public static final int TYPE_ELEVEN = 11;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_FOURTEEN = 14;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_TWELVE = 12;
    public static final int TYPE_EIGHTEEN = 18;
    public static final int TYPE_ONE = 1;

    public ResponseKind(long value) {
        super(value);
    }

    public ResponseKind() {
    }

    public ResponseKind(IntegerParameter integerParameter) {
        super(integerParameter);
    }

    @Override
    public Object clone() {
        return new ResponseKind(this);
    }
}
