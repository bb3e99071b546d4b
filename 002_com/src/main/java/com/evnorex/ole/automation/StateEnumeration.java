/*
 * Declares a COM enumeration with value constants 0 through 6 plus two extra int flags, on the
 * JNIWrapper ComEnumeration integer type.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnumeration extends ComEnumeration {
  public static final int valueFive = 5;
  public static final int valueZero = 0;
  public static final int valueTwo = 2;
  public static final int valueOne = 1;
  public static final int valueThree = 3;
  public static final int valueSix = 6;
  public static final int valueFour = 4;

  public StateEnumeration(IntegerParameter a0) {
    super(a0);
  }

  public StateEnumeration(long a0) {
    super(a0);
  }

  public StateEnumeration() {
    super();
  }

  @Override
  public Object clone() {
    return new StateEnumeration(this);
  }
    /**
     * FLAG_SECOND equals FLAG_FIRST plus 65536, and neither falls in the 0 through 6 range of the
     * value constants.
     */
    public static final int FLAG_FIRST = 236060685;
    public static final int FLAG_SECOND  = 236126221;
}
