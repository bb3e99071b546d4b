/*
 * Wraps a COM enumeration value for page orientation: portrait 0, mixed 1 and landscape 2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PageFormat2 extends ComEnumeration {

  public static final int ORIENT_PORTRAIT = 0;
  public static final int ORIENT_MIXED = 1;
  public static final int ORIENT_LANDSCAPE = 2;

  public PageFormat2() {
  }

  public PageFormat2(long val) {
    super(val);
  }

  public PageFormat2(IntegerParameter val) {
    super(val);
  }

  /**
   * Builds a fresh PageFormat2 by handing this instance to the IntegerParameter constructor.
   */
  @Override
  public Object clone() {
    return new PageFormat2(this);
  }

}
