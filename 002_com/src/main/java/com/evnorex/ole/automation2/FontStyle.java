/*
 * Wraps a COM enumeration value for font styles. Each constant is its own power of two from 1 to
 * 64, so OR-ing them loses nothing: italic plus underline is 1 | 16 = 17, and (value & STYLE_BOLD)
 * != 0 tests for bold.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FontStyle extends ComEnumeration {

  public static final int STYLE_ITALIC = 1;
  public static final int STYLE_BOLD = 2;
  public static final int STYLE_EMBOSS = 4;
  public static final int STYLE_SHADOW = 8;
  public static final int STYLE_UNDERLINE = 16;
  public static final int STYLE_STRIKE = 32;
  public static final int STYLE_SMALLCAPS = 64;

  public FontStyle() {
  }

  public FontStyle(long val) {
    super(val);
  }

  public FontStyle(IntegerParameter val) {
    super(val);
  }

  @Override
  public Object clone() {
    return new FontStyle(this);
  }

}
