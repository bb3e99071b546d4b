package com.lorvoria.editlive.java2.editor.image.editing;

import com.lorvoria.editlive.imageEditor.ImageEditingUtils;
import com.lorvoria.editlive.java2.editor.HTMLPane;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.Map;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The editor's access to the image editor. Once the image editor has loaded its features, images
 * the user edited and then sized in the document are resampled to that size before the document
 * is handed out, so the files match what the document shows.
 */
public class ImageEditorWrapper {

    private static final Log log = LogFactory.getLog(ImageEditorWrapper.class);

    private static final String IMAGE_EDITING_UTILS = "com.lorvoria.editlive.imageEditor.ImageEditingUtils";

    private static boolean imageEditingLoaded;

    private ImageEditorWrapper() {
    }

    /** Makes the image editor's features available through the class loader that loaded it. */
    public static synchronized void loadImageEditorMethods(ClassLoader loader) throws ClassNotFoundException {
        loader.loadClass(IMAGE_EDITING_UTILS);
        imageEditingLoaded = true;
    }

    /**
     * Resamples the edited images of the pane whose width and height in the document differ from
     * the image's own size.
     */
    public static synchronized void resampleImages(HTMLPane htmlPane) {
        if (!imageEditingLoaded || htmlPane == null || htmlPane.getModifiedImages().isEmpty()) {
            return;
        }
        Map images = ImageEditingUtils.getImageElements(htmlPane.getLorvoriaDocument());
        for (Iterator i = images.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            Element element = (Element) entry.getKey();
            String src = String.valueOf(entry.getValue());
            if (!htmlPane.getModifiedImages().contains(src)) {
                continue;
            }
            try {
                resample(htmlPane, element, src);
            } catch (Exception e) {
                log.error("Could not resample " + src, e);
            }
        }
    }

    private static void resample(HTMLPane htmlPane, Element element, String src) throws Exception {
        AttributeSet attrs = element.getAttributes();
        Object width = attrs.getAttribute(HTML.Attribute.WIDTH);
        Object height = attrs.getAttribute(HTML.Attribute.HEIGHT);
        if (width == null || height == null) {
            return;
        }
        int w = Integer.parseInt(width.toString().trim());
        int h = Integer.parseInt(height.toString().trim());
        Image image = ImageEditingUtils.getCachedImage(src, htmlPane.getLorvoriaDocument());
        if (image == null || w <= 0 || h <= 0 || image.getWidth(null) == w && image.getHeight(null) == h) {
            return;
        }
        BufferedImage scaled = ImageEditingUtils.createBufferedImage(htmlPane, w, h, ImageEditingUtils.getImageExtension(src));
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        ImageEditingUtils.writeModifiedImageToDiskAndCache(scaled, element, htmlPane);
    }
}
