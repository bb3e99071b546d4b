package com.lorvoria.editlive.imageEditor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.image.ImageUtils;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.text.Element;
import javax.swing.text.html.HTML;

/**
 * The image plug-in's edits of the image selected in the editor: crop, rotate, flip, reflect,
 * drop shadow and rounded corners. Each edit draws a new image, writes it to a temporary file and
 * points the image element at it (ImageEditingUtils); nothing happens when no image is selected
 * or its data is not loaded. Edits that add transparency fill it white in a JPEG, which has none.
 */
public class ImageEditorEffects {

  private static final Log log = LogFactory.getLog(ImageEditorEffects.class);

  /** Height of the reflection, as a part of the image height. */
  private static final double REFLECTION_PART = 1.0 / 3.0;

  private static final int SHADOW_OFFSET = 6;

  private static final int MAX_CORNER_RADIUS = 24;

  private ImageEditorEffects() {
  }

  /** Cuts the selected image down to the tracker's selection. */
  public static void crop(HTMLPane htmlPane, CropTracker cropTracker) {
    if (cropTracker == null) {
      return;
    }
    Element element = cropTracker.getSelectedElement();
    Rectangle selection = cropTracker.getSelection();
    Rectangle shown = cropTracker.getImageBounds();
    if (element == null || selection == null || shown == null || shown.width <= 0 || shown.height <= 0) {
      return;
    }
    BufferedImage image = loadImage(htmlPane, element);
    if (image == null) {
      return;
    }
    // The selection is in screen pixels of the image as shown, which may be scaled.
    double scaleX = image.getWidth() / (double) shown.width;
    double scaleY = image.getHeight() / (double) shown.height;
    Rectangle area = new Rectangle(
            (int) Math.round((selection.x - shown.x) * scaleX),
            (int) Math.round((selection.y - shown.y) * scaleY),
            (int) Math.round(selection.width * scaleX),
            (int) Math.round(selection.height * scaleY));
    area = area.intersection(new Rectangle(0, 0, image.getWidth(), image.getHeight()));
    if (area.width <= 0 || area.height <= 0) {
      return;
    }
    BufferedImage result = newImage(htmlPane, element, area.width, area.height, false);
    Graphics2D g = result.createGraphics();
    g.drawImage(image, 0, 0, area.width, area.height, area.x, area.y, area.x + area.width, area.y + area.height, null);
    g.dispose();
    store(htmlPane, element, result);
  }

  /** Turns the selected image a quarter turn, clockwise or counter-clockwise. */
  public static void rotate(HTMLPane htmlPane, boolean clockwise) {
    Element element = ImageUtils.getImageElement(htmlPane);
    BufferedImage image = loadImage(htmlPane, element);
    if (image == null) {
      return;
    }
    int w = image.getWidth();
    int h = image.getHeight();
    BufferedImage result = newImage(htmlPane, element, h, w, false);
    Graphics2D g = result.createGraphics();
    AffineTransform turn = new AffineTransform();
    if (clockwise) {
      turn.translate(h, 0);
      turn.rotate(Math.PI / 2);
    } else {
      turn.translate(0, w);
      turn.rotate(-Math.PI / 2);
    }
    g.drawImage(image, turn, null);
    g.dispose();
    store(htmlPane, element, result);
  }

  /** Mirrors the selected image top to bottom (vertical) or left to right. */
  public static void flip(HTMLPane htmlPane, boolean vertical) {
    Element element = ImageUtils.getImageElement(htmlPane);
    BufferedImage image = loadImage(htmlPane, element);
    if (image == null) {
      return;
    }
    int w = image.getWidth();
    int h = image.getHeight();
    BufferedImage result = newImage(htmlPane, element, w, h, false);
    Graphics2D g = result.createGraphics();
    // The source corners are given the other way round, which mirrors the image.
    if (vertical) {
      g.drawImage(image, 0, 0, w, h, 0, h, w, 0, null);
    } else {
      g.drawImage(image, 0, 0, w, h, w, 0, 0, h, null);
    }
    g.dispose();
    store(htmlPane, element, result);
  }

  /** Adds a fading mirror image below the selected image. */
  public static void reflect(HTMLPane htmlPane) {
    Element element = ImageUtils.getImageElement(htmlPane);
    BufferedImage image = loadImage(htmlPane, element);
    if (image == null) {
      return;
    }
    int w = image.getWidth();
    int h = image.getHeight();
    int reflection = Math.max(1, (int) (h * REFLECTION_PART));
    // The reflection is drawn on its own, faded through its alpha, then laid below the image.
    BufferedImage mirror = ImageUtils.createNewImage(null, w, reflection, java.awt.Transparency.TRANSLUCENT);
    Graphics2D mg = mirror.createGraphics();
    mg.drawImage(image, 0, 0, w, reflection, 0, h, w, h - reflection, null);
    mg.setComposite(AlphaComposite.DstIn);
    mg.setPaint(new GradientPaint(0, 0, new Color(0, 0, 0, 128), 0, reflection, new Color(0, 0, 0, 0)));
    mg.fillRect(0, 0, w, reflection);
    mg.dispose();
    BufferedImage result = newImage(htmlPane, element, w, h + reflection, true);
    Graphics2D g = result.createGraphics();
    g.drawImage(image, 0, 0, null);
    g.drawImage(mirror, 0, h, null);
    g.dispose();
    store(htmlPane, element, result);
  }

  /** Puts a soft grey shadow below and right of the selected image. */
  public static void dropShadow(HTMLPane htmlPane) {
    Element element = ImageUtils.getImageElement(htmlPane);
    BufferedImage image = loadImage(htmlPane, element);
    if (image == null) {
      return;
    }
    int w = image.getWidth();
    int h = image.getHeight();
    BufferedImage result = newImage(htmlPane, element, w + SHADOW_OFFSET, h + SHADOW_OFFSET, true);
    Graphics2D g = result.createGraphics();
    // Shrinking rectangles laid over each other darken towards the middle, so the shadow has a
    // soft edge.
    g.setColor(new Color(0, 0, 0, 24));
    for (int i = 0; i < SHADOW_OFFSET / 2; i++) {
      g.fillRect(SHADOW_OFFSET + i, SHADOW_OFFSET + i, w - 2 * i, h - 2 * i);
    }
    g.drawImage(image, 0, 0, null);
    g.dispose();
    store(htmlPane, element, result);
  }

  /** Rounds off the corners of the selected image. */
  public static void roundCorners(HTMLPane htmlPane) {
    Element element = ImageUtils.getImageElement(htmlPane);
    BufferedImage image = loadImage(htmlPane, element);
    if (image == null) {
      return;
    }
    int w = image.getWidth();
    int h = image.getHeight();
    int radius = Math.min(MAX_CORNER_RADIUS, Math.min(w, h) / 4);
    BufferedImage result = newImage(htmlPane, element, w, h, true);
    Graphics2D g = result.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setClip(new RoundRectangle2D.Float(0, 0, w, h, radius * 2, radius * 2));
    g.drawImage(image, 0, 0, null);
    g.dispose();
    store(htmlPane, element, result);
  }

  private static String getSource(Element element) {
    Object src = element.getAttributes().getAttribute(HTML.Attribute.SRC);
    return src == null ? null : src.toString();
  }

  /** The element's image as a BufferedImage, or null when there is none loaded. */
  private static BufferedImage loadImage(HTMLPane htmlPane, Element element) {
    if (htmlPane == null || element == null) {
      return null;
    }
    String src = getSource(element);
    if (src == null) {
      return null;
    }
    Image image = ImageEditingUtils.getCachedImage(src, htmlPane.getLorvoriaDocument());
    if (image == null) {
      log.debug("No image data for " + src);
      return null;
    }
    return ImageEditingUtils.renderToBufferedImage(image, htmlPane, ImageEditingUtils.getImageExtension(src));
  }

  /**
   * A new image of the element's type. When the edit leaves parts uncovered (clearedBackground)
   * an opaque JPEG image is filled white first.
   */
  private static BufferedImage newImage(HTMLPane htmlPane, Element element, int width, int height, boolean clearedBackground) {
    String ext = ImageEditingUtils.getImageExtension(getSource(element));
    BufferedImage result = ImageEditingUtils.createBufferedImage(htmlPane, width, height, ext);
    if (clearedBackground && !ImageEditingUtils.isNotJpeg(ext)) {
      Graphics2D g = result.createGraphics();
      g.setColor(Color.white);
      g.fillRect(0, 0, width, height);
      g.dispose();
    }
    return result;
  }

  /** Writes the edited image and marks its new file as an edited image of the pane. */
  private static void store(HTMLPane htmlPane, Element element, BufferedImage result) {
    try {
      ImageEditingUtils.writeModifiedImageToDiskAndCache(result, element, htmlPane);
      String newSource = getSource(element);
      if (newSource != null) {
        htmlPane.getModifiedImages().add(newSource);
      }
    } catch (Exception e) {
      log.error("Unable to store the edited image", e);
    }
  }
}
