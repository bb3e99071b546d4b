/*
 * Shows an object element as a fixed placeholder icon read from a classpath resource, drawn
 * centred in the rectangle it is given.
 */
package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.text.Element;

public class EObjectView extends LorvoriaImageView {

    public EObjectView(Element elem) {
        super(null, elem);
    }

    /**
     * The icon path is fixed, and the load is marked done and not failed as soon as the image is
     * requested.
     */
    protected void loadImage() {
        image = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/com/lorvoria/editlive/java2/editor/images/object.gif"));
        imageLoaded = true;
        loadFailed = false;
    }

    // Draws the image centred in the given rectangle
    protected void drawImage(Graphics g, Rectangle rect, Image img) {
        int iconWidth = img.getWidth(getContainer());
        int iconHeight = img.getHeight(getContainer());

        // For example, a 100-wide rectangle at x 10 with a 20-wide icon draws the icon at 10 +
        // (100 - 20) / 2 = 50.
        g.drawImage(img, rect.x + (rect.width - iconWidth) / 2, rect.y + (rect.height - iconHeight) / 2, getContainer());
    }
}
