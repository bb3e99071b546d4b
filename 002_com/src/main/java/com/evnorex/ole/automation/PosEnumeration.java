/*
 * Declares a COM enumeration with four named constants, 0, 1, 3 and 5, built on the JNIWrapper
 * ComEnumeration integer type.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PosEnumeration extends ComEnumeration {
  public static final int valueOne = 1;
  public static final int valueFive = 5;
  public static final int valueZero = 0;
  public static final int valueThree = 3;

  public PosEnumeration() {
    super();
  }

  @Override
  public Object clone() {
    // Selects the IntegerParameter constructor, the only one that accepts this object.
    return new PosEnumeration(this);
  }

  public PosEnumeration(IntegerParameter a0) {
    super(a0);
  }

  public PosEnumeration(long a0) {
    super(a0);
  }
}
