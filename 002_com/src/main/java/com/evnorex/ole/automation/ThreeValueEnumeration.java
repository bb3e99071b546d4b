/*
 * Wraps a COM integer enumeration with three named values covering 0, 1 and 2, each exactly once.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ThreeValueEnumeration extends ComEnumeration
{
  public static final int VALUE_0 = 0;
  public static final int VALUE_2 = 2;
  public static final int VALUE_1 = 1;

  public ThreeValueEnumeration(IntegerParameter parameter)
  {
    super(parameter);
  }

  public ThreeValueEnumeration()
  {
  }

  @Override
  public Object clone()
  {
    // The IntegerParameter constructor receives this, so the copy keeps the current value.
    ThreeValueEnumeration copy = new ThreeValueEnumeration(this);
    return copy;
  }

  public ThreeValueEnumeration(long value)
  {
    super(value);
  }
}
