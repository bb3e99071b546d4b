/*
 * A palette entry loaded as four one-byte fields; BitmapIcon reads three of them as a pixel color.
 */
package com.pelroza;

import com.pe.core.Field2;
import com.pe.core.Struct2;

/**
 * One palette entry of an icon image.
 */
public final class ColorTable extends Struct2 {
  public static final String blueKey = unnamed.z.c(""), redKey = unnamed.z.c(""), alphaKey = unnamed.z.c(""), greenKey = unnamed.z.c("");

  
  /**
   * Standard constructor.
   */
  public ColorTable() {
    // Four fields, each created with size 1; IconDecoder sets three of them to 255 on the second
    // entry of its mask palette.
    fields =  new Field2[] { //
        new Field2(unnamed.z.c(""), 1), //
            new Field2(unnamed.z.c(""), 1), //
            new Field2(unnamed.z.c(""), 1), //
            new Field2(unnamed.z.c(""), 1) };
  }

}
