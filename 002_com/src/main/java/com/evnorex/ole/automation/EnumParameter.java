/*
 * Typed COM enumeration with sixteen named constants. They are not contiguous: 0 to 9, then 14,
 * 15, 19, 28, 1024 and 1025.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Values can be set from a long or copied from another IntegerParameter.
 */
public final class EnumParameter extends ComEnumeration
{
  public static final int VALUE_0 = 0;
  public static final int VALUE_1 = 1;
  public static final int VALUE_2 = 2;
  public static final int VALUE_3 = 3;
  public static final int VALUE_4 = 4;
  public static final int VALUE_5 = 5;
  public static final int VALUE_6 = 6;
  public static final int VALUE_7 = 7;
  public static final int VALUE_8 = 8;
  public static final int VALUE_9 = 9;
  public static final int VALUE_14 = 14;
  public static final int VALUE_15 = 15;
  public static final int VALUE_19 = 19;
  public static final int VALUE_28 = 28;
  public static final int VALUE_1024 = 1024;
  public static final int VALUE_1025 = 1025;

  /**
   * The no-argument constructor leaves the value to ComEnumeration's own default.
   */
  public EnumParameter()
  {
  }

  public EnumParameter(long value)
  {
    super(value);
  }

  public EnumParameter(IntegerParameter value)
  {
    super(value);
  }

  /**
   * Passing this selects the IntegerParameter constructor, so the copy carries the same numeric
   * value.
   */
  public Object clone() {
    return new EnumParameter(this);
  }
}
