/*
 * Turns MathML into an image and writes it to a temporary file for the editor's image mode.
 * storeImage calls getImage, which strips internal ids and renders on the UI thread through
 * MathMLUtils with the composer license key. The resulting image is then copied into an RGB buffer
 * and written out through ImageWriter. A failed render gives null from getImage, which storeImage
 * turns into an IOException.
 */
package com.lorvoria.editlive.java2.editor.mathml;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.applets.ValueReturnRunnable;
import com.lorvoria.editlive.java2.editor.image.ImageWriter;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Renders MathML into images.
 */
public class MathMLImageMaker {
    /**
     * When non-null, this image is returned by getImage whatever the arguments.
     */
    private static Image cachedImage = null;

    //debugging
    private static final Log log = LogFactory.getLog(MathMLImageMaker.class);
    protected String composerLicenseKey;

    public MathMLImageMaker(String mathMLComposerLicenseKey) {
        this.composerLicenseKey = mathMLComposerLicenseKey;
    }

    public Image getImage(String mathml, Component comp, MathMLOptions mathmlOptions) {
        return getImage(mathml, comp, mathmlOptions.getPointSize(), mathmlOptions.getDPI(), mathmlOptions.getFormat());
    }

    public Image getImage(final String mathml, final Component parent, final int pointSize, final int dpi, final String format){
        log.debug("Retrieving mathml image");
        if (cachedImage != null) {
            return cachedImage;
        } else if (mathml != null && parent != null && hasGraphics(parent)) {
            final String filteredMathml = MathMLEditor.stripLorvoriaIds(mathml);
            try {
                // runOrInvokeAndWait runs the rendering on the UI thread and waits for its value;
                // any exception is logged and null is returned.
                return (Image) UIUtils.runOrInvokeAndWait(new ValueReturnRunnable() {
                    public Object doRun() throws Exception {
                        return MathMLUtils.renderImage(filteredMathml, parent, composerLicenseKey, pointSize, dpi, format);
                    }
                });
            } catch (Exception e) {
                log.error("Exception while rendering MathML image.", e);
            }
        }
        return null;
    }

    public File storeImage(String mathml, Component comp, MathMLOptions mathmlOptions) throws IOException {
        return storeImage(mathml, comp, mathmlOptions.getPointSize(), mathmlOptions.getDPI(), mathmlOptions.getFormat());
    }

    public File storeImage(String mathml, Component comp, int pointSize, int dpi, String format) throws IOException {
        Image img = getImage(mathml, comp, pointSize, dpi, format);
        // A null image becomes an IOException, which MathMLEditor catches and logs.
        if (img == null) {
            throw new IOException("Unable to render MathML image.");
        }
        return writeImage(img, comp, format);
    }

    private static boolean hasGraphics(Component comp) {
        // The probe Graphics is disposed at once to release it.
        Graphics g = comp.getGraphics();
        if (g == null) {
            return false;
        }
        g.dispose();
        return true;
    }

    private File writeImage(Image img, Component comp, String format) throws IOException, FileNotFoundException {
        // create buffered image
        BufferedImage bufImg = new BufferedImage(img.getWidth(comp), img
                                                 .getHeight(comp), BufferedImage.TYPE_INT_RGB);
        // draw original image to buffered image
        Graphics g = bufImg.getGraphics();
        // The buffer has the image's size as measured against comp, and TYPE_INT_RGB has no alpha
        // channel, so transparency is not kept.
        g.drawImage(img, 0, 0, comp);
        g.dispose();

        // ImageWriter writes the buffer in the given format, with mathmlequation passed as the
        // name.
        return ImageWriter.writeImageToDisk(bufImg, format, "mathmlequation");
    }
}
