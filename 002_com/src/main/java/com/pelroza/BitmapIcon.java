/*
 * Decodes one icon image into an ABGR BufferedImage entirely in the constructor, and afterwards
 * the Icon methods only report its size and draw it. IconDecoder supplies the header, palette,
 * color bytes and mask bytes. The mask is first turned into one alpha byte per pixel. The color
 * bytes are then decoded by bit count, through the palette for 1, 4 and 8 bits or directly for 24
 * and 32 bits.
 */
package com.pelroza;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.Serializable;

import javax.swing.Icon;

import com.pe.image.ImageSection;

/**
 * Swing icon decoded from a Windows icon image (color bitmap plus AND mask).
 */
public final class BitmapIcon implements Icon, Serializable {
  private int width;
  private int height;
  private ImageSection source;
  private Image image;
  private int bitCount;

  public BitmapIcon(final ImageSection data) {
    source = data;

    final IconDecoder parser = new IconDecoder(data);
    // totalSize, which is half the stored header value, gives the number of pixel rows.
    height = parser.getColorImage().getHeader().totalSize();
    width = parser.getColorImage().getHeader().getWidth();

    // Holds one alpha byte per pixel in the same row order as the color data, so the decoding
    // loops index it with their running counters.
    final byte[] xor = new byte[width * height];

    final byte[] maskData = parser.getMaskData();
    int xorOff = 0;

    {
      // Mask rows are padded; bits beyond the icon width are skipped.
      final int mWidth = width;
      int andLineByteIdx = 0;
      // The row stride comes from the mask size. For a 16-pixel mask stored in 4-byte rows, the
      // first 2 bytes of each row give 16 alpha values, the remaining bits are skipped, and both
      // counters reset after the fourth byte.
      final int andLineBitsLength = maskData.length / height;
      int andLineBits = 0;

      for (int andByteIdx = 0; andByteIdx < maskData.length; andByteIdx++) {
        andLineByteIdx++;
        for (int andBitIdxInByte = 7; andBitIdxInByte >= 0; andBitIdxInByte--) {
          if (andLineBits < mWidth) {
            // Bits are read most significant first; a set bit gives alpha 0 and a clear bit gives
            // alpha 255.
            final boolean notTransparent = (maskData[andByteIdx] & (1 << andBitIdxInByte)) != 0;
            xor[xorOff++] = notTransparent ? (byte) 0 : (byte) 255;
            andLineBits++;
          }
        }
        if (andLineByteIdx == andLineBitsLength) {
          andLineByteIdx = 0;
          andLineBits = 0;
        }
      }
    }

    byte[] colorData = parser.getColorData();

    // Selects one of the decoding branches below and is also returned by getBitCount.
    bitCount = parser.getColorImage().getHeader().getField(unnamed.z.c("")).getIntValue();
    final BufferedImage bitmap = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
    int blockOffset = 0;

    if (bitCount <= 8) {
      // Fill Indexed
      int xIdx = 0;
      final int[] indexedData = new int[width * height];
      if (bitCount == 8) {
        if (colorData.length == indexedData.length) {
          for (int i = 0; i < indexedData.length; i++) {
            indexedData[i] = colorData[i] & 0xff;
          }
        } else {
          int byteStep = width;
          int done = 0;
          // Padding bytes per row: width 10 stored in 12-byte rows skips 2 bytes after every 10
          // pixels.
          final int paddingOffset = colorData.length / height - width;
          for (int scans = 0; scans < colorData.length; scans++) {
            indexedData[done++] = colorData[scans] & 0xff;
            byteStep--;
            if (byteStep == 0) {
              // skip padding bytes
              byteStep = width;
              scans += paddingOffset;
            }
          }
        }
      } else if (bitCount == 4) {
        // The high nibble comes first, and the second expression clears the high nibble, so 0xA7
        // yields indexes 10 and 7.
        if (colorData.length * 2 == indexedData.length) {
          for (int i = 0; i < colorData.length; i++) {
            indexedData[xIdx++] = (colorData[i] & 0xff) >> 4;
            indexedData[xIdx++] = (((colorData[i] & 0xff) >> 4) << 4) ^ (colorData[i] & 0xff);
          }
        } else {
          int scans = 0;
          int byteStep = width;
          int done = 0;
          final int paddingOffset = colorData.length * 2 / height - width;
          // Each byte counts as two nibbles. While oddNumber is true, nibbles become pixels until
          // done reaches the width; while it is false, nibbles are skipped until done reaches
          // paddingOffset. For example, width 4 in 4-byte rows skips 4 nibbles per row.
          boolean oddNumber = true;
          for (int i = 0; i < colorData.length; i++) {
            if (oddNumber) {
              indexedData[xIdx++] = (colorData[scans] & 0xff) >> 4;
            }
            done++;
            if (oddNumber && done == byteStep) {
              done = 0;
              oddNumber = false;
            } else if (!oddNumber && done == paddingOffset) {
              done = 0;
              oddNumber = true;
            }
            if (oddNumber) {
              indexedData[xIdx++] = (((colorData[scans] & 0xff) >> 4) << 4) ^ (colorData[scans] & 0xff);
            }
            done++;
            if (oddNumber && done == byteStep) {
              done = 0;
              oddNumber = false;
            } else if (!oddNumber && done == paddingOffset) {
              done = 0;
              oddNumber = true;
            }
            scans++;
          }
        }
      } else if (bitCount == 1) {
        int scanLine = 0;
        final int mWidth = width;

        // 1-bit color rows have the same stride as the mask rows
        final int andLineBitsLength = maskData.length / height;
        int andLineBits = 0;

        for (int andByteIdx = 0; andByteIdx < colorData.length; andByteIdx++) {
          scanLine++;
          for (int andBitIdxInByte = 7; andBitIdxInByte >= 0; andBitIdxInByte--) {
            if (andLineBits < mWidth) {
              boolean notTransparent = false;
              notTransparent = (colorData[andByteIdx] & (1 << andBitIdxInByte)) != 0;
              // A set bit selects palette entry 1 and a clear bit selects entry 0.
              indexedData[xIdx++] = notTransparent ? 1 : 0;
              andLineBits++;
            }
          }
          if (scanLine == andLineBitsLength) {
            scanLine = 0;
            andLineBits = 0;
          }
        }
      }
      int pixelIndex = 0;
      ColorTable[] palette = parser.getColorImage().getPalette();
      // The first decoded row is written to the bottom line, y = height - 1, and pixelIndex walks
      // indexedData and the mask alpha together.
      for (int y = height - 1; y >= 0; y--) {
        for (int x = 0; x < width; x++) {
          // Three fields of the palette entry chosen by the pixel's index give the color, and the
          // mask gives the alpha.
          bitmap.setRGB(x, y, new Color(palette[indexedData[pixelIndex]].getField(unnamed.z.c("")).getIntValue(),
              palette[indexedData[pixelIndex]].getField(unnamed.z.c("")).getIntValue(),
              palette[indexedData[pixelIndex]].getField(unnamed.z.c("")).getIntValue(), xor[pixelIndex] & 0xFF).getRGB());
          pixelIndex++;
        }
      }
    } else if (bitCount == 24) {
      int andTransparentPixel = 0;
      // This is zero when rows hold exactly 3 bytes per pixel; width 5 needs 15 bytes, so 16-byte
      // rows skip 1 byte after each row.
      int paddingOffset = (colorData.length == (3 * (height) * width) ? 0 : (colorData.length / (height) - width * 3));
      for (int y = height - 1; y >= 0; y--) {
        for (int x = 0; x < width; x++) {
          // Each pixel's bytes are stored blue, green, red.
          int b = colorData[blockOffset++] & 0xFF;
          int g = colorData[blockOffset++] & 0xFF;
          int r = colorData[blockOffset++] & 0xFF;
          int a = xor[andTransparentPixel++] & 0xFF;
          bitmap.setRGB(x, y, new Color(r, g, b, a).getRGB());
        }
        blockOffset += paddingOffset;
      }
    } else if (bitCount == 32) {
      for (int y = height - 1; y >= 0; y--) {
        for (int x = 0; x < width; x++) {
          int b = colorData[blockOffset++] & 0xFF;
          int g = colorData[blockOffset++] & 0xFF;
          int r = colorData[blockOffset++] & 0xFF;
          // 32-bit pixels carry their own alpha in the fourth byte, so the mask alpha is not used
          // in this branch.
          int a = colorData[blockOffset++] & 0xFF;
          bitmap.setRGB(x, y, new Color(r, g, b, a).getRGB());
        }
      }
    }
    this.image = bitmap;
  }

  public Image getImage() {
    return image;
  }

  /**
   * @see javax.swing.Icon#getIconHeight()
   */
  public int getIconHeight() {
    return height;
  }

  /**
   * @see javax.swing.Icon#getIconWidth()
   */
  public int getIconWidth() {
    return width;
  }

  /**
   * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
   */
  public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
    // The component is passed as the image observer.
    g.drawImage(image, x, y, c);
  }

  public ImageSection getSource() {
    return source;
  }

  public int getBitCount() {
    return bitCount;
  }
}
