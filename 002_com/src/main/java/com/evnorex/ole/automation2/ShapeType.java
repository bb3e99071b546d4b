/*
 * Wraps a COM enumeration value for shape kinds numbered from 0: box, media, freeform and image.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ShapeType extends ComEnumeration {

  public static final int SHAPE_BOX = 0;
  public static final int SHAPE_MEDIA = 1;
  public static final int SHAPE_FREEFORM = 2;
  public static final int SHAPE_IMAGE = 3;

  public ShapeType() {
  }

  public ShapeType(long val) {
    super(val);
  }

  public ShapeType(IntegerParameter val) {
    super(val);
  }

  /**
   * Builds a fresh ShapeType through the IntegerParameter constructor from this instance.
   */
  @Override
  public Object clone() {
    return new ShapeType(this);
  }

}
