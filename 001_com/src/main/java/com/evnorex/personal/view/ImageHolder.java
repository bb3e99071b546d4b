package com.evnorex.personal.view;

import java.awt.Image;

/**
 * An object that can be given an image to show.
 */
public interface ImageHolder {
        
    /**
     * Set the image.
     */
    public void setImage(Image image);
    
    public static final int ALIGN_NONE = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;
}
