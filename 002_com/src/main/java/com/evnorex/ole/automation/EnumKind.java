/*
 * Typed COM enumeration with three named constants, 1 to 3. clone copies the value by passing this
 * instance to the IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Only the three values below have names here.
 */
public final class EnumKind extends ComEnumeration
{
  public static final int VALUE_1 = 1;
  public static final int VALUE_2 = 2;
  public static final int VALUE_3 = 3;

  public EnumKind()
  {
  }

  public EnumKind(long value) {
    super(value);
  }

  public EnumKind(IntegerParameter value) {
    super(value);
  }

  public Object clone() {
    return new EnumKind(this);
  }
}
