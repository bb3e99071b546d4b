/*
 * Wraps a COM enumeration whose named values run consecutively from 0 to 6, so a value outside
 * 0..6 matches none of these constants.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComFlagsC extends ComEnumeration {
  public static final int FLAG_5 = 5;
  
  public static final int FLAG_1 = 1;
  
  public static final int FLAG_0 = 0;
  
  public static final int FLAG_4 = 4;
  
  public ComFlagsC(IntegerParameter value) {
    super(value);
  }
  
  public static final int FLAG_2 = 2;
  
  public static final int FLAG_6 = 6;
  
  public ComFlagsC(long value) {
    super(value);
  }
  
  public static final int FLAG_3 = 3;
  
  public ComFlagsC() {}
  
  @Override
  public Object clone() {
    // new ComFlagsC(this) picks the IntegerParameter constructor, the only one that takes an
    // object.
    return new ComFlagsC(this);
  }
}
