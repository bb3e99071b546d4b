/*
 * Wraps a COM enumeration value with four named constants, 0 through 3, as a ComEnumeration
 * subclass, and clone rebuilds it by passing this instance to the IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComFlagsB extends ComEnumeration {
  @Override
  public Object clone() {
    return new ComFlagsB(this);
  }
  
  public static final int FLAG_1 = 1;
  
  public ComFlagsB() {}
  
  public ComFlagsB(IntegerParameter value) {
    super(value);
  }
  
  public static final int FLAG_2 = 2;
  
  public static final int FLAG_0 = 0;
  
  public static final int FLAG_3 = 3;
  
  public ComFlagsB(long value) {
    super(value);
  }
}
