/*
 * COM enumeration with three int codes: none is 0, text is 1 and HTML is 2. A value such as new
 * FormatKind(FormatKind.FORMAT_HTML) holds 2; the constructors add no range check.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FormatKind extends ComEnumeration
{
  public static final int FORMAT_TEXT = 1;
  public static final int FORMAT_NONE = 0;
  public static final int FORMAT_HTML = 2;

  public FormatKind()
  {
  }

  @Override
  public Object clone()
  {
    return new FormatKind(this);
  }

  public FormatKind(IntegerParameter intVal)
  {
    super(intVal);
  }

  public FormatKind(long value)
  {
    super(value);
  }
}
