package com.pelroza;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import com.pe.core.Struct2;
import com.pe.image.ImageSection;

/**
 * Splits a binary icon image into its header, palette, color data and mask data.
 */
public final class IconDecoder {
  /**
   * Header and palette of the color bitmap.
   */
  private ImageBundle colorImage;

  /**
   * Header and palette of the 1-bit mask bitmap.
   */
  private ImageBundle maskImage;

  /**
   * Holds the color data of the image
   */
  private byte[] colorData;

  /**
   * Holds the color data of the mask
   */
  private byte[] maskData;

  /**
   * Creates new IconDecoder
   */
  public IconDecoder(final ImageSection imageSection) {
    this(imageSection.getData());
  }

  /**
   * Creates new IconDecoder
   */
  public IconDecoder(final byte[] rawData) {
    try {
      final ByteArrayInputStream bais = new ByteArrayInputStream(rawData);

      final InfoHeader ii = (InfoHeader) Struct2.load(bais, new InfoHeader());
      final int bitCount = ii.getField(unnamed.z.c("")).getIntValue();
      ColorTable[] palette;
      palette = bitCount <= 8 //
          ? (new ColorTable[(int) Math.pow(2D, bitCount)]) //
          : (new ColorTable[0]);
      for (int i = 0; i < palette.length; i++) {
        palette[i] = (ColorTable) Struct2.load(bais, new ColorTable());
      }
      colorImage = new ImageBundle(ii, palette);

      final int widht = ii.getWidth();
      final int bitsPerPixel = ii.getField(unnamed.z.c("")).getIntValue();
      final int imageHeight = ii.totalSize();
      final long colorRowLen = ((long) widht * bitsPerPixel + 31) / 32 * 4;
      final long maskRowLen = ((long) widht + 31) / 32 * 4;
      final int remaining = bais.available();
      if (widht <= 0 || imageHeight <= 0 || bitCount < 0 || bitsPerPixel < 0 //
          || colorRowLen > remaining / imageHeight || maskRowLen > remaining / imageHeight //
          || (colorRowLen + maskRowLen) * imageHeight > remaining) {
        throw new IllegalArgumentException("Invalid icon image header");
      }
      int colorLineLen = (widht * bitsPerPixel + 31) / 32 * 4;
      colorLineLen *= ii.totalSize();

      int maskLineLen = (ii.getWidth() + 31) / 32 * 4;
      maskLineLen *= ii.totalSize();

      colorData = new byte[colorLineLen];
      maskData = new byte[maskLineLen];
      bais.read(colorData);
      bais.read(maskData);
      bais.close();

      final InfoHeader mii = new InfoHeader();
      Struct2.copyField(colorImage.getHeader(), mii, unnamed.z.c(""));
      Struct2.copyField(colorImage.getHeader(), mii, unnamed.z.c(""));
      Struct2.copyField(colorImage.getHeader(), mii, unnamed.z.c(""));
      Struct2.copyField(colorImage.getHeader(), mii, unnamed.z.c(""));
      mii.getField(unnamed.z.c("")).setValue(1);
      mii.getField(unnamed.z.c("")).setValue((mii.getWidth() + 31) / 32 * 4 * mii.totalSize());

      final ColorTable[] mpalette = new ColorTable[2];
      mpalette[0] = new ColorTable();
      mpalette[1] = new ColorTable();
      mpalette[1].getField(unnamed.z.c("")).setValue(255);
      mpalette[1].getField(unnamed.z.c("")).setValue(255);
      mpalette[1].getField(unnamed.z.c("")).setValue(255);

      maskImage = new ImageBundle(mii, mpalette);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * @return Returns the color bitmap header and palette
   */
  public ImageBundle getColorImage() {
    return colorImage;
  }

  /**
   * @return Returns the color pixel data
   */
  public byte[] getColorData() {
    return colorData;
  }

  /**
   * @return Returns the mask header and palette
   */
  public ImageBundle getMaskImage() {
    return maskImage;
  }

  /**
   * @return Returns the mask pixel data
   */
  public byte[] getMaskData() {
    return maskData;
  }

}
