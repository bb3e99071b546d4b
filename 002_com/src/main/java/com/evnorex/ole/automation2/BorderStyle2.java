/*
 * Wraps a COM enumeration value for border styles as a ComEnumeration, with single, dash and
 * double numbered 1 to 3.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderStyle2 extends ComEnumeration {

  public static final int BORDER_SINGLE = 1;
  public static final int BORDER_DASH = 2;
  public static final int BORDER_DOUBLE = 3;

  public BorderStyle2() {
  }

  public BorderStyle2(long val) {
    super(val);
  }

  public BorderStyle2(IntegerParameter val) {
    super(val);
  }

  /**
   * Passes this instance to the IntegerParameter constructor, the only one that accepts it, giving
   * a fresh BorderStyle2 rather than an Object.clone copy.
   */
  @Override
  public Object clone() {
    return new BorderStyle2(this);
  }

}
