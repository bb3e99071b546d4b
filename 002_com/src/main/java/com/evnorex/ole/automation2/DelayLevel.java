/*
 * COM enumeration type for delay levels, held as plain int constants from DELAY_NONE at 0 up to
 * DELAY_800 in steps of 100. A value is wrapped by passing a constant to the long constructor, so
 * new DelayLevel(DelayLevel.DELAY_300) holds 300.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class DelayLevel extends ComEnumeration
{
  public static final int DELAY_600 = 600;
  public static final int DELAY_500 = 500;
  public static final int DELAY_300 = 300;
  public static final int DELAY_NONE = 0;
  public static final int DELAY_800 = 800;
  public static final int DELAY_200 = 200;
  public static final int DELAY_100 = 100;
  public static final int DELAY_700 = 700;
  public static final int DELAY_400 = 400;

  public DelayLevel()
  {
  }

  public DelayLevel(long value)
  {
    // Passes the value straight to the base; these constructors add no check that it matches one
    // of the constants.
    super(value);
  }

  public DelayLevel(IntegerParameter intVal)
  {
    super(intVal);
  }

  @Override
  public Object clone()
  {
    // Passing this picks the IntegerParameter constructor, which copies the held value into a new
    // instance.
    return new DelayLevel(this);
  }
}
