package com.lorvoria.editlive.java2.http;

import java.awt.Image;

/**
 * Told when an image loaded in the background is ready, or failed to load.
 */
public interface ImageCallback {

    void imageLoaded(Image image, boolean errorOnLoading);
}
