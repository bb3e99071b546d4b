package com.evnorex.common.util;

import com.evnorex.personal.filedialog.FileDialogs;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Provides static methods for loading and saving {@link Image}s.
 * 
 */
public final class ImageUtils {
  static final Logger log = LoggerFactory.getLogger(ImageUtils.class);

  public static final String DEFAULT_FORMAT = StringDecryptor.decrypt("");

  /**
   * Convert array to lower cases and remove duplicates.
   * 
   * @param src -
   *          source array
   * @return new array object with lowercase formats only return [str1, str2,
   *         str3, ...]
   */
  private static String[] toLowerUnique(final String[] src) {
    final Set set = new HashSet();

    for (int i = 0; i < src.length; i++) {
      set.add(src[i].toLowerCase());
    }

    return (String[]) set.toArray(new String[0]);
  }

  private static String[] readerFormats = null;

  private static String[] writerFormats = null;

  /**
   * Returns user-friendly, the lowercase formats recognized by the current set
   * of {@link ImageWriter}s.
   * 
   * @return the set of formats as <code>String</code>s.
   * @see #getReaderFormats
   */
  public static String[] getWriterFormats() {
    if (writerFormats == null) {
      writerFormats = toLowerUnique(ImageIO.getWriterFormatNames());
    }
    return writerFormats;
  }

  /**
   * Returns user-friendly, the lowercase formats recognized by the current set
   * of {@link ImageReader}s.
   * 
   * @return the set of formats as <code>String</code>s.
   * @see #getWriterFormats
   */
  public static String[] getReaderFormats() {
    if (readerFormats == null) {
      readerFormats = toLowerUnique(ImageIO.getReaderFormatNames());
    }
    return readerFormats;
  }

  /**
   * Copy image file resizing it. Expects normal image file at first parameter.
   * 
   * @param imageFileIn
   * @param imageFileOut
   * @param width
   * @param height
   * @throws IOException
   */
  public static void resizeImageFile(final File imageFileIn,
                                     final File imageFileOut,
                                     final int width,
                                     final int height) throws IOException {
    final Image image = ImageIO.read(imageFileIn);
    final BufferedImage resizedImage = scaleImage(width, height, image);
    /*
     * Release resources of original image.
     */
    image.flush();
    /*
     * Be sure the parent folder exists.
     */
    imageFileOut.mkdirs();

    ImageIO.write(resizedImage, StringDecryptor.decrypt(""), imageFileOut);
    resizedImage.flush();
  }

  /**
   * Scale image keeping aspect.
   * 
   * @param width -
   *          new width
   * @param height -
   *          new height
   * @param image -
   *          source image
   * @return {@link java.awt.image.BufferedImage} edited image.
   */
  public static BufferedImage scaleImage(final int width,
                                         final int height,
                                         final Image image) {
    final int srcWidth = image.getWidth(null);
    final int srcHeight = image.getHeight(null);

    final double resizeFactor =
      Math.max((1.0 * width) / srcWidth, (1.0 * height)
        / srcHeight);

    final BufferedImage bufferedImage =
      new BufferedImage(width, height, BufferedImage.TYPE_INT_BGR);

    final Graphics2D graphics2D = bufferedImage.createGraphics();
    graphics2D.setColor(Color.WHITE);
    graphics2D.fillRect(0, 0, width, height);
    graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
        RenderingHints.VALUE_INTERPOLATION_BICUBIC);
    graphics2D.drawImage(image, 0, 0, width, height, (srcWidth - (int) (width / resizeFactor)) / 2, (srcHeight - (int) (height / resizeFactor)) / 2, (srcWidth + (int) (width / resizeFactor)) / 2, (srcHeight + (int) (height / resizeFactor)) / 2, null);
    graphics2D.dispose();

    return bufferedImage;
  }

  /**
   * This method returns a buffered image for the Image supplied.
   */
  public static BufferedImage toBufferedImage(final Image image) {
    return toCompatibleImage(image, false);
  }

  /**
   * @return image created from the source of the buffered image
   */
  public static Image toImage(final BufferedImage img) {
    return Toolkit.getDefaultToolkit().createImage(img.getSource());
  }

  /**
   * This method returns true if the specified image has transparent pixels.
   */
  public static boolean hasAlpha(final Image image) {
    // If buffered image, the color model is readily available
    if (image instanceof BufferedImage) {
      final BufferedImage bimage = (BufferedImage) image;
      return bimage.getColorModel().hasAlpha();
    }
    if (FileDialogs.isSwingPlatform()) {
      if (System.getProperty(StringDecryptor.decrypt(""))
                .startsWith(StringDecryptor.decrypt(""))) {
        log.warn(StringDecryptor.decrypt(""));
        return false;
      }
    }
    // Use a pixel grabber to retrieve the image's color model;
    // grabbing a single pixel is usually sufficient
    final PixelGrabber pg = new PixelGrabber(image, 0, 0, 1, 1, false);
    try {
      pg.grabPixels();
    } catch (final Exception e) {
      log.error(new StringBuilder(StringDecryptor.decrypt("")).append(e.getMessage())
                                              .append(StringDecryptor.decrypt(""))
                                              .toString());
      return false;
    } catch (final IllegalAccessError iae) {
      log.error(new StringBuilder(StringDecryptor.decrypt("")).append(iae
                                                .getMessage())
                                              .append(StringDecryptor.decrypt(""))
                                              .toString());
      return false;
    }

    // Get the image's color model
    final ColorModel cm = pg.getColorModel();
    if (cm == null) {
      return false;
    }
    return cm.hasAlpha();
  }

  /**
   * Converts the image to a {@link BufferedImage}. With forceArgb the result
   * is of type TYPE_INT_ARGB.
   *
   * @return the converted image, or null if the image size is unknown
   */
  public static BufferedImage toCompatibleImage(Image image,
                                                final boolean forceArgb) {

    if (image instanceof BufferedImage
        && (!forceArgb
        || (forceArgb && ((BufferedImage) image).getType() == BufferedImage.TYPE_INT_ARGB))) {
      return (BufferedImage) image;
    }

    // This code ensures that all the pixels in the image are loaded
    image = new ImageIcon(image).getImage();

    final int width = image.getWidth(null);
    final int height = image.getHeight(null);
    if (width < 0 || height < 0) {
      log.error(StringDecryptor.decrypt(""));
      return null;
    }

    BufferedImage buf = null;
    final boolean transparent = hasAlpha(image);

    if (!forceArgb) {
      final GraphicsEnvironment ge =
        GraphicsEnvironment.getLocalGraphicsEnvironment();
      try {
        final int transparency =
          transparent ? Transparency.BITMASK : Transparency.OPAQUE;
        final GraphicsDevice gs = ge.getDefaultScreenDevice();
        final GraphicsConfiguration gc = gs.getDefaultConfiguration();
        buf = gc.createCompatibleImage(width, height, transparency);
      } catch (final HeadlessException e) {
        // The system does not have a screen
      }
    }

    if (buf == null) {
      // Create a buffered image using the default color model
      final int type =
        transparent || forceArgb ? BufferedImage.TYPE_INT_ARGB
                                : BufferedImage.TYPE_INT_RGB;
      buf =
        new BufferedImage(image.getWidth(null), image.getHeight(null), type);
    }

    // Copy image to buffered image
    final Graphics g = buf.createGraphics();

    // Paint the image onto the buffered image
    g.setColor(new Color(0, 0, 0, 0));
    g.fillRect(0, 0, image.getWidth(null), image.getHeight(null));
    g.drawImage(image, 0, 0, null);
    g.dispose();

    return buf;
  }

  public static Image loadImage(final String fileName) {
    return Toolkit.getDefaultToolkit().createImage(fileName);
  }
}
