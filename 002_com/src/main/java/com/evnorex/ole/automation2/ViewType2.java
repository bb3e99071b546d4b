/*
 * Wraps a COM enumeration value for view kinds numbered 0 to 4: slide, normal, outline, sorter and
 * notes.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewType2 extends ComEnumeration {

  public static final int VIEW_SLIDE = 0;
  public static final int VIEW_NORMAL = 1;
  public static final int VIEW_OUTLINE = 2;
  public static final int VIEW_SORTER = 3;
  public static final int VIEW_NOTES = 4;

  public ViewType2(long val) {
    super(val);
  }

  public ViewType2() {
  }

  public ViewType2(IntegerParameter val) {
    super(val);
  }

  /**
   * Returns a fresh ViewType2 built from this instance through the IntegerParameter constructor.
   */
  @Override
  public Object clone() {
    return new ViewType2(this);
  }

}
