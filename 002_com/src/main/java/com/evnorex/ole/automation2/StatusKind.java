/*
 * COM enumeration with the int codes 0, 2, 3 and 4, with no constant for 1. The constructors pass
 * any value straight to the base, so new StatusKind(StatusKind.STATUS_3) holds 3.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StatusKind extends ComEnumeration
{
  public static final int STATUS_2 = 2;
  public static final int STATUS_0 = 0;
  public static final int STATUS_3 = 3;
  public static final int STATUS_4 = 4;

  public StatusKind()
  {
  }

  @Override
  public Object clone()
  {
    // Uses the IntegerParameter constructor, since a StatusKind is itself one.
    return new StatusKind(this);
  }

  public StatusKind(IntegerParameter intVal)
  {
    super(intVal);
  }

  public StatusKind(long value)
  {
    super(value);
  }
}
