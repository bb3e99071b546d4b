/*
 * Header structure loaded at the start of an icon image by IconDecoder, with helpers for the width
 * and for the pixel height of the color part.
 */
package com.pelroza;

import com.pe.core.Field2;
import com.pe.core.Struct2;

/**
 * Bitmap information header of an icon image.
 */
public final class InfoHeader extends Struct2 {
  public final static String sizeKey = unnamed.z.c("");
  public final static String widthKey = unnamed.z.c("");
  public final static String heightKey = unnamed.z.c("");
  public final static String planeCountKey = unnamed.z.c("");
  public final static String bitCountKey = unnamed.z.c("");
  public final static String compressionKey = unnamed.z.c("");
  public final static String imageSizeKey = unnamed.z.c("");
  public final static String resolutionKey = unnamed.z.c("");
  public final static String colorsUsedKey = unnamed.z.c("");
  public final static String colorsImportantKey = unnamed.z.c("");
  public final static String offsetKey = unnamed.z.c("");

  /**
   * Returns half of the stored height, the stored value covering both the color and the mask bitmap.
   * 
   * @return int
   */
  public int totalSize() {
    // Uses integer division, so a stored 64 gives 32 and an odd 33 gives 16.
    return getField(unnamed.z.c("")).getIntValue()/2;
  }
  public int getWidth() {

   final InfoHeader obj = this;
    return obj.getField(unnamed.z.c("")).getIntValue();
  }
  /**
   * Standard constructor.
   */
  public InfoHeader() {
    // Eleven fields with sizes 4, 4, 4, 2, 2 and then six of 4, summing to 40; their order defines
    // the structure layout.
    fields = new Field2[] { new Field2(unnamed.z.c(""), 4), new Field2(unnamed.z.c(""), 4), new Field2(unnamed.z.c(""), 4), new Field2(unnamed.z.c(""), 2),
        new Field2(unnamed.z.c(""), 2), new Field2(unnamed.z.c(""), 4), new Field2(unnamed.z.c(""), 4), new Field2(unnamed.z.c(""), 4),
        new Field2(unnamed.z.c(""), 4), new Field2(unnamed.z.c(""), 4), new Field2(unnamed.z.c(""), 4), };
  }

}
