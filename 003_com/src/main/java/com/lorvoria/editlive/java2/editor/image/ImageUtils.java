package com.lorvoria.editlive.java2.editor.image;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.html.HTML;

/**
 * Image helpers: the selected image, new images, image names and formats.
 */
public class ImageUtils {

    private static final Random RANDOM = new Random();
    private static final Component TRACKER_COMPONENT = new Container();

    private ImageUtils() {
    }

    /** @return the IMG element that is selected or at the caret, or null */
    public static Element getImageElement(HTMLPane pane) {
        LorvoriaHTMLDocument doc = pane.getLorvoriaDocument();
        int start = Math.min(pane.getSelectionStart(), pane.getSelectionEnd());
        Element el = doc.getCharacterElement(start);
        if (ElementUtils.getTag(el) == HTML.Tag.IMG) {
            return el;
        }
        if (start > 0 && pane.getSelectionStart() == pane.getSelectionEnd()) {
            el = doc.getCharacterElement(start - 1);
            if (ElementUtils.getTag(el) == HTML.Tag.IMG) {
                return el;
            }
        }
        return null;
    }

    /** @return true for a custom tag shown as a placeholder image */
    public static boolean isCustomTag(Element el) {
        if (el == null) {
            return false;
        }
        AttributeSet attrs = el.getAttributes();
        return "true".equals(attrs.getAttribute("iseljcustomtag")) || "eljcustomtag".equals(el.getName());
    }

    /**
     * @return the elements whose tag is a key of the map and that carry the attribute the map
     * gives for it, each with that attribute's value, in document order
     */
    public static Map getImagesWithAttributes(LorvoriaHTMLDocument doc, Map tagToAttribute) {
        Map result = new LinkedHashMap();
        ElementIterator it = new ElementIterator(doc);
        for (Element el = it.first(); el != null; el = it.next()) {
            HTML.Tag tag = ElementUtils.getTag(el);
            if (tag != null && tagToAttribute.containsKey(tag)) {
                Object value = el.getAttributes().getAttribute(tagToAttribute.get(tag));
                if (value != null) {
                    result.put(el, value);
                }
            }
        }
        return result;
    }

    /** @return a new image of the size, compatible with the screen where there is one */
    public static BufferedImage createNewImage(Container component, int width, int height, int transparency) {
        width = Math.max(1, width);
        height = Math.max(1, height);
        if (!GraphicsEnvironment.isHeadless()) {
            GraphicsConfiguration gc = component != null && component.getGraphicsConfiguration() != null
                    ? component.getGraphicsConfiguration()
                    : GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
            return gc.createCompatibleImage(width, height, transparency);
        }
        return new BufferedImage(width, height,
                transparency == Transparency.OPAQUE ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
    }

    /** @return opaque for JPEG, which has no alpha channel; translucent for other formats */
    public static int getTransparencySettingForExtension(String extension) {
        if (extension == null) {
            return Transparency.TRANSLUCENT;
        }
        String ext = extension.toLowerCase();
        return ext.equals("jpg") || ext.equals("jpeg") ? Transparency.OPAQUE : Transparency.TRANSLUCENT;
    }

    /** @return true when the image is a buffered image that can be written in the format as it is */
    public static boolean isPastableBufferedImage(Image img, String format) {
        if (!(img instanceof BufferedImage)) {
            return false;
        }
        BufferedImage b = (BufferedImage) img;
        boolean hasAlpha = b.getColorModel().hasAlpha();
        return !(hasAlpha && getTransparencySettingForExtension(format) == Transparency.OPAQUE);
    }

    /** @return true when images with the extension can be written */
    public static boolean isSupportedImageExtension(String extension) {
        if (extension == null) {
            return false;
        }
        String[] suffixes = ImageIO.getWriterFileSuffixes();
        for (int i = 0; i < suffixes.length; i++) {
            if (suffixes[i].equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }

    /** @return a name for a new image, such as "image48213" */
    public static String createRandomizedImageName() {
        return "image" + (10000 + RANDOM.nextInt(90000));
    }

    /** Waits until the image has loaded, or failed to. */
    public static void waitForImageToLoad(Image image) {
        if (image == null) {
            return;
        }
        MediaTracker tracker = new MediaTracker(TRACKER_COMPONENT);
        tracker.addImage(image, 0);
        try {
            tracker.waitForID(0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
