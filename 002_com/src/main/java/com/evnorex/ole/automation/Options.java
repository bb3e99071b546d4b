/*
 * Two-valued COM enumeration, with named constants 0 and 1, that IApplication.getOptions returns;
 * clone copies the value through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Options extends ComEnumeration
{
  public static final int VALUE_0 = 0;
  public static final int VALUE_1 = 1;

  public Options()
  {
  }

  public Options(long value)
  {
    super(value);
  }

  public Options(IntegerParameter value)
  {
    super(value);
  }

  public Object clone()
  {
    return new Options(this);
  }
}
