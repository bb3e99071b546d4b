package com.pelroza;

public final class ImageBundle {
  private InfoHeader header;
  private ColorTable[] palette;

  /**
   * Creates new ImageBundle
   */
  public ImageBundle(final InfoHeader header, final ColorTable[] palette) {
    this.header = header;
    this.palette = palette;
  }

  /**
   * Get the Color table palette for this image.
   * 
   * @return Returns the palette.
   */
  public ColorTable[] getPalette() {
    return palette;
  }

  public InfoHeader getHeader() {
    return header;
  }

}
