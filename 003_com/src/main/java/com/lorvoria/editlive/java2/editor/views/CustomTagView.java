package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.text.Element;

/**
 * The view of a custom tag that shows as an image (such as MathMLView): the editor's image view
 * showing the image a subclass makes (currentImage), or, when the element names no image of its
 * own, the fallback image named by fallbackName (images/NAME.gif beside this class).
 */
public class CustomTagView extends LorvoriaImageView {

    /** The image shown; set by the subclass before notifyImageLoaded. */
    protected Image currentImage;
    /** Whether the last load has finished. */
    protected boolean loadComplete = false;
    /** Name of the fallback image, or null to load the element's own image only. */
    protected String fallbackName;

    public CustomTagView(EditorCommandHandler edCommand, Element el) {
        super(edCommand != null ? edCommand.getThreadPool() : null, el);
    }

    /**
     * Loads the element's own image; when it names none and a fallback name is set, shows the
     * fallback image (loadFailed when that is missing too).
     */
    protected void loadImage() {
        if (fallbackName == null || getImageURL() != null) {
            super.loadImage();
            return;
        }
        URL url = CustomTagView.class.getResource("images/" + fallbackName + ".gif");
        currentImage = url != null ? Toolkit.getDefaultToolkit().createImage(url) : null;
        loadComplete = true;
        loadFailed = currentImage == null;
        notifyImageLoaded();
    }

    /** Shows currentImage: takes it as the view's image, ends the loading state and lays out again. */
    protected void notifyImageLoaded() {
        synchronized (this) {
            image = currentImage;
            imageLoaded = true;
            // no longer loading
            stateFlags = (stateFlags | 1) ^ 1;
        }
        refreshImageState();
        notifyImageChanged();
    }
}
