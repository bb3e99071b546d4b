package com.lorvoria.editlive.imageEditor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.cache.ContentCache;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.image.ImageUtils;
import com.lorvoria.editlive.util.PluginViewUtils;
import com.lorvoria.editlive.util.ResizingUtils;
import com.lorvoria.editlive.util.StringUtils;
import com.lorvoria.editlive.util.VersionUtils;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

public class ImageEditingUtils {

  private static final Log log = LogFactory.getLog(ImageEditingUtils.class);

  private static final ContentCache contentCache = ContentCache.getInstance();


  /**
   * Returns null when currentImgURL is already one of this pane's modified images, so an image
   * that is already a copy is edited in place. Otherwise the cached image is copied to a temp file
   * and the new file URL, not the old one, is added to the modified set.
   */
  public static String copyImageForModification(String currentImgURL, HTMLPane container) throws Exception {
    Set modImages = container.getModifiedImages();
    if (!modImages.contains(currentImgURL)) {
      LorvoriaHTMLDocument lorvoriaDocument = container.getLorvoriaDocument();
      Image existingData = getCachedImage(currentImgURL, lorvoriaDocument);
      File newImage = createTempImageWithRandomFilename(currentImgURL, existingData, container);
      if (newImage == null) {
        throw new IOException("Unable to create a copy of image " + currentImgURL);
      }
      String newImageURL = newImage.toURI().toString();
      modImages.add(newImageURL);
      return newImageURL;
    }
    return null;
  }

  /**
   * Write the new image to a temporary file and the cache, and point the image element at it.
   *
   * @throws IOException
   */
  public static void writeModifiedImageToDiskAndCache(BufferedImage modifiedImage, Element imageElement, HTMLPane htmlPane) throws IOException {
    // The new file name is derived from the current src, so repeated edits keep a readable name.
    String imageSource = (String) imageElement.getAttributes().getAttribute(HTML.Attribute.SRC);

    File croppedImageFile = createTempImageWithRandomFilename(imageSource, modifiedImage, htmlPane);
    if (croppedImageFile == null) {
      throw new IOException("Unable to create a file for image " + imageSource);
    }

    SimpleAttributeSet newSrc = new SimpleAttributeSet();
    newSrc.addAttribute(HTML.Attribute.SRC, croppedImageFile.toURI().toString());
    htmlPane.getDocumentModifier().setElementAttributes(imageElement, newSrc, ResizingUtils.getHeightAndWidthRemoveList());
  }

  public static File createTempImageWithRandomFilename(String baseImageName, Image existingImage, Container component) {
    String newName = baseImageName;

    if (newName.indexOf('/') >= 0) {
      newName = newName.substring(newName.lastIndexOf('/') + 1);
    }

    String newExtension = "jpg";

    // A leading dot does not count as an extension. For "photo_3.png?x=1" the extension becomes
    // "png" and the name "photo_3".
    if (newName.indexOf('.') > 0) {
      newExtension = getImageExtension(newName);
      newName = newName.substring(0, newName.lastIndexOf('.'));
    } else {
      newName = URLUtils.stripQueryFromURL(newName);
    }

    // File.createTempFile rejects prefixes shorter than 3 characters, so short names are replaced
    // by a random one.
    if (newName.length() < 3) {
      newName = ImageUtils.createRandomizedImageName();
    } else {
      newName = stripNumericSuffix(newName);
    }

    // The trailing underscore separates the name from the random part createTempFile appends, e.g.
    // "photo_" gives "photo_12345.png", which stripNumericSuffix removes again on the next copy.
    newName = newName + "_";
    try {
      // If decoding fails, the undecoded name is kept.
      newName = URLUtils.decode(newName);
    } catch (IllegalArgumentException e) {
      log.debug("Unable to URL decode image " + newName);
    }
    // Sanitising runs after decoding so that spaces produced by decoding are also removed.
    newName = sanitizeFileName(newName);

    BufferedImage newImage = null;

    // With no image, only an empty temp file is created and nothing is written or cached.
    if (existingImage != null) {
      newImage = renderToBufferedImage(existingImage, component, newExtension);
      // Non-JPEG extensions render to a translucent image, which this may switch to png.
      newExtension = resolveImageExtension(newExtension, newImage);
    }

    return createTempImageFile(newName, newExtension, newImage);
  }

  /**
   * Strip off an old numeric suffix after the last underscore, so the name
   * does not grow each time a file is copied.
   */
  private static String stripNumericSuffix(String newName) {
    int lastUnderscore = newName.lastIndexOf('_');
    if (lastUnderscore > -1 && lastUnderscore < newName.length()) {
      String lastChars = newName.substring(lastUnderscore + 1);
      // For example "photo_12345" becomes "photo", while "my_photo" is left unchanged.
      if (StringUtils.isDigits(lastChars)) {
        newName = newName.substring(0, lastUnderscore);
      }
    }
    return newName;
  }

  /**
   * create the temporary image file and update the image cache
   */
  private static File createTempImageFile(String newName, String newExtension, BufferedImage newImage) {
    try {
      File imageFile = File.createTempFile(newName, "." + newExtension);
      // The copy only lives for this JVM session.
      imageFile.deleteOnExit();
      if (newImage != null) {
        // The cache entry, keyed by the file URL, is added without waiting for the background
        // write to finish.
        BackgroundImageWriter.writeImageInBackground(newImage, imageFile, newExtension);
        contentCache.addModifiedImageToCache(newImage, imageFile.toURI().toURL());
      }
      return imageFile;
    } catch (IOException e) {
      log.warn("Unable to create new image with randomly generated URL", e);
    }
    // Returns null if the temp file cannot be created.
    return null;
  }

  /**
   * Remove whitespace, plus signs and encoded spaces from incoming image names.
   */
  private static String sanitizeFileName(String newName) {
    newName = newName.replaceAll("\\s", "");
    newName = newName.replaceAll("\\+", "");
    newName = newName.replaceAll("%20", "");
    return newName;
  }

  /**
   * Use png as the extension for translucent images.
   */
  private static String resolveImageExtension(String newExtension, BufferedImage newImage) {
    // The instanceof test also rejects a null image, which renderToBufferedImage returns for
    // unknown sizes.
    if (newImage instanceof BufferedImage &&
            getTransparency(newImage) == Transparency.TRANSLUCENT &&
            !"png".equals(newExtension)) {
      newExtension = "png";
    }
    return newExtension;
  }


  /**
   * Relative URLs are resolved against the document base. Any failure, such as a bad URL or a
   * missing or non-image cache entry, yields null.
   */
  public static synchronized Image getCachedImage(String currentImgURL, LorvoriaHTMLDocument lorvoriaDocument) {
    URL documentBaseURL = lorvoriaDocument.getBase();

    currentImgURL = URLUtils.combineURL(documentBaseURL, currentImgURL).toString();
    Image existingData = null;
    try {
      existingData = (Image) contentCache.getFromCache(new URL(currentImgURL)).getObject();
    } catch (Exception e) {
      // invalid images are ignored
      if (log.isTraceEnabled())
        log.trace("Invalid Image attempting to get data from cache: " + currentImgURL, e);
    }
    return existingData;
  }

  public static int getTransparency(BufferedImage originalImage) {
    return originalImage.getColorModel().getTransparency();
  }

  /**
   * Process the extension, and return a supported image extension.
   * Try to use the original extension if possible
   *
   * @param fileName the file name or URL
   * @return a supported image file extension
   */
  public static String getImageExtension(String fileName) {
    String originalExtension = "jpg";

    // For example "a.bmp" gives "bmp" only if supported, otherwise "jpg". A name without a dot
    // gives "jpg".
    int dotIndex = fileName.lastIndexOf('.');
    if (dotIndex > -1) {
      String newExtension = fileName.substring(dotIndex + 1);
      newExtension = URLUtils.stripQueryFromURL(newExtension);

      // before Java 6 GIFs are written out as png
      if (!VersionUtils.isJava6OrAbove() && "gif".equalsIgnoreCase(newExtension)) {
        newExtension = "png";
      }

      if (ImageUtils.isSupportedImageExtension(newExtension)) {
        originalExtension = newExtension;
      }
    }

    return originalExtension;
  }

  public static BufferedImage createBufferedImage(Container component, int width, int height, String ext) {
    int transparency = getTransparencyForExtension(ext);
    return ImageUtils.createNewImage(component, width, height, transparency);
  }

  /**
   * JPEG has no alpha channel, so only JPEG targets are created opaque.
   */
  private static int getTransparencyForExtension(String ext) {
    int transparency = Transparency.OPAQUE;

    if (ImageEditingUtils.isNotJpeg(ext)) {
      transparency = Transparency.TRANSLUCENT;
    }

    return transparency;
  }

  static boolean isNotJpeg(String ext) {
    ext = ext.toLowerCase();
    return !"jpg".equals(ext)&& !"jpeg".equals(ext);
  }

  public static BufferedImage renderToBufferedImage(Image existingImage, Container component, String imageExtension) {
    // A BufferedImage is returned as is, without copying, and imageExtension is not applied to it.
    if (existingImage instanceof BufferedImage) {
      return (BufferedImage) existingImage;
    }
    // Width and height stay -1 until the image has loaded.
    ImageUtils.waitForImageToLoad(existingImage);
    int width = existingImage.getWidth(component);
    int height = existingImage.getHeight(component);

    // height and width could be -1.  If this is the case, don't proceed
    if (width < 0 || height < 0) {
      return null;
    }

    BufferedImage newImage = createBufferedImage(component, width, height, imageExtension);
    Graphics2D graphics = newImage.createGraphics();

    graphics.drawImage(existingImage, 0, 0, component);
    graphics.dispose();
    return newImage;
  }


  public static Rectangle getImageBounds(HTMLPane htmlPane) {
    Element currentElement = ImageUtils.getImageElement(htmlPane);
    if (currentElement == null) {
      return new Rectangle();
    }
    return PluginViewUtils.getElementBounds(htmlPane, currentElement);
  }

  /**
   * Returns an exact transparent copy of the supplied <code>originalImage</code>.
   * <p/>
   * NOTE: If the supplied image is not opaque it is not suitable for modification, as alphas will be preserved (creating a
   * gray effect). The supplied image should be opaque to guarantee full alphas are applied.
   *
   * @param originalImage a non-null instance of a BufferedImage
   * @return a transparent copy of the supplied image
   * @throws NullPointerException thrown if the supplied <code>originalImage</code> is null
   */
  public static BufferedImage getTransparentCopy(BufferedImage originalImage) {
    BufferedImage originalTransparent = ImageUtils.createNewImage(null, originalImage.getWidth(),
            originalImage.getHeight(), Transparency.TRANSLUCENT);
    Graphics g = originalTransparent.getGraphics();
    g.drawImage(originalImage, 0, 0, null);
    g.dispose();
    return originalTransparent;
  }


  public static Map getImageElements(LorvoriaHTMLDocument htmlDoc) {
    // Only IMG tags and their SRC attribute are collected.
    Map imageTagMap = Collections.singletonMap(HTML.Tag.IMG, HTML.Attribute.SRC);
    return ImageUtils.getImagesWithAttributes(htmlDoc, imageTagMap);
  }

}
