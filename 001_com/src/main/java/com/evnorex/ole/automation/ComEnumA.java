/*
 * Integer enumeration type with three named flags, 1, 2 and 4. Each sits in its own bit, so OR-ing
 * FLAG_ONE and FLAG_FOUR gives 5 without matching any single flag. It can be built empty, from a
 * long, or from another IntegerParameter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumA
    extends ComEnumeration
{
    public static final int FLAG_ONE = 1;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_TWO = 2;

    public ComEnumA(long l)
    {
        super(l);
    }

    @Override
    public Object clone()
    {
        return new ComEnumA(this);
    }

    public ComEnumA()
    {
    }

    public ComEnumA(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

}
