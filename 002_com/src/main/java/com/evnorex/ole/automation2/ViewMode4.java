/*
 * COM enumeration with two int codes: VIEW_ALL is 0 and VIEW_SINGLE is 1. new
 * ViewMode4(ViewMode4.VIEW_SINGLE) holds 1.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewMode4 extends ComEnumeration
{
  public static final int VIEW_ALL = 0;
  public static final int VIEW_SINGLE = 1;

  public ViewMode4()
  {
  }

  public ViewMode4(long value)
  {
    super(value);
  }

  public ViewMode4(IntegerParameter intVal)
  {
    super(intVal);
  }

  @Override
  public Object clone()
  {
    return new ViewMode4(this);
  }
}
