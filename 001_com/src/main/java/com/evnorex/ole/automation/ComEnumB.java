/*
 * Integer enumeration type with thirty-two named values and three constructors: empty, from a raw
 * long, or from another IntegerParameter. clone creates its copy through the IntegerParameter
 * constructor, passing the current instance.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumB
    extends ComEnumeration
{
    /**
     * The constants are declared out of numeric order, but together they cover every integer from
     * 0 through 31 exactly once. Any value in that range therefore has exactly one name, and a
     * value such as 32 has none.
     */
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_TWENTY_ONE = 21;
    public static final int VALUE_TWENTY_THREE = 23;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_TWENTY_FOUR = 24;
    public static final int VALUE_TWENTY = 20;
    public static final int VALUE_FIFTEEN = 15;
    public static final int VALUE_EIGHTEEN = 18;
    public static final int VALUE_EIGHT = 8;
    public static final int VALUE_THIRTY = 30;
    public static final int VALUE_NINE = 9;
    public static final int VALUE_TEN = 10;
    public static final int VALUE_TWENTY_FIVE = 25;
    public static final int VALUE_THIRTEEN = 13;
    public static final int VALUE_SEVENTEEN = 17;
    public static final int VALUE_TWENTY_EIGHT = 28;
    public static final int VALUE_TWENTY_TWO = 22;
    public static final int VALUE_NINETEEN = 19;
    public static final int VALUE_SIXTEEN = 16;
    public static final int VALUE_FOURTEEN = 14;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_TWENTY_NINE = 29;
    public static final int VALUE_TWENTY_SEVEN = 27;
    public static final int VALUE_THIRTY_ONE = 31;
    public static final int VALUE_TWENTY_SIX = 26;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_SEVEN = 7;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_ELEVEN = 11;
    public static final int VALUE_TWELVE = 12;

    public ComEnumB(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }

    public ComEnumB()
    {
    }

    @Override
    public Object clone()
    {
        // There is no ComEnumB copy constructor, so this call resolves to
        // ComEnumB(IntegerParameter). That works because ComEnumeration is itself an
        // IntegerParameter.
        return new ComEnumB(this);
    }

    public ComEnumB(long l)
    {
        super(l);
    }

}
