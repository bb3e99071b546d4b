/*
 * Wraps a COM integer enumeration with seven named values; the constants are declared out of order
 * but cover 0 through 6, each exactly once.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SevenValueEnumeration extends ComEnumeration
{
  public static final int VALUE_3 = 3;
  public static final int VALUE_2 = 2;
  public static final int VALUE_4 = 4;
  public static final int VALUE_1 = 1;
  public static final int VALUE_5 = 5;
  public static final int VALUE_0 = 0;
  public static final int VALUE_6 = 6;

  public SevenValueEnumeration(IntegerParameter parameter)
  {
    super(parameter);
  }

  public SevenValueEnumeration()
  {
  }

  @Override
  public Object clone()
  {
    // Passing this to the IntegerParameter constructor makes the copy start with this object's
    // current value.
    SevenValueEnumeration copy = new SevenValueEnumeration(this);
    return copy;
  }

  public SevenValueEnumeration(long value)
  {
    super(value);
  }
}
