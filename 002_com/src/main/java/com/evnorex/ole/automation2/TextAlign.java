/*
 * Wraps a COM enumeration value for text alignment: left 0, center 1, right 2, justify 3 and
 * distribute 5. No constant is defined for 4, so a value of 4 read from COM matches none of them.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class TextAlign extends ComEnumeration {

  public static final int ALIGN_LEFT = 0;
  public static final int ALIGN_CENTER = 1;
  public static final int ALIGN_RIGHT = 2;
  public static final int ALIGN_JUSTIFY = 3;
  public static final int ALIGN_DISTRIBUTE = 5;

  public TextAlign() {
  }

  public TextAlign(long val) {
    super(val);
  }

  public TextAlign(IntegerParameter val) {
    super(val);
  }

  /**
   * Returns a fresh TextAlign built from this instance through the IntegerParameter constructor.
   */
  @Override
  public Object clone() {
    return new TextAlign(this);
  }

}
