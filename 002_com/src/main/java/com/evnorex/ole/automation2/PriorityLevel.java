/*
 * COM enumeration for three priority codes: low is 0, normal is 1 and high is 2. new
 * PriorityLevel(PriorityLevel.PRIORITY_HIGH) holds 2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PriorityLevel extends ComEnumeration
{
  public static final int PRIORITY_LOW = 0;
  public static final int PRIORITY_HIGH = 2;
  public static final int PRIORITY_NORMAL = 1;

  public PriorityLevel()
  {
  }

  public PriorityLevel(long value)
  {
    super(value);
  }

  @Override
  public Object clone()
  {
    // Passing this picks the IntegerParameter constructor, which copies the held value.
    return new PriorityLevel(this);
  }

  public PriorityLevel(IntegerParameter intVal)
  {
    super(intVal);
  }
}
