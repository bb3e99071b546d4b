/*
 * A COM enumeration type with sixteen named integer values, running from 0 up to 1025 with gaps.
 * An instance holds one value, given as a long or an IntegerParameter, or is built with the
 * default constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewFlags extends ComEnumeration {

  public static final int FOUR = 4;
  public static final int FIVE = 5;
  public static final int THREE = 3;
  public static final int NONE = 0;
  public static final int TWENTY_EIGHT = 28;
  /**
   * VALUE_1024 and VALUE_1025 sit far above the other constants, which stop at 28.
   */
  public static final int VALUE_1025 = 1025;
  public static final int NINE = 9;
  public static final int VALUE_1024 = 1024;
  public static final int ONE = 1;
  public static final int FIFTEEN = 15;
  public static final int SIX = 6;
  public static final int SEVEN = 7;
  public static final int NINETEEN = 19;
  public static final int FOURTEEN = 14;
  public static final int EIGHT = 8;
  public static final int TWO = 2;

  public ViewFlags(long value) {
    super(value);
  }

  @Override
  public Object clone() {
    return new ViewFlags(this);
  }

  public ViewFlags() {
  }

  public ViewFlags(IntegerParameter value) {
    super(value);
  }
}
