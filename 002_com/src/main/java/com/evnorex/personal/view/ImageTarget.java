/*
 * Receives an Image through setImage and defines three mode constants with the values 0, 1 and 2.
 */
package com.evnorex.personal.view;

import java.awt.Image;

public interface ImageTarget {

    public static final int MODE_ONE = 1;
    public static final int MODE_ZERO = 0;
    public static final int MODE_TWO = 2;

    public void setImage(Image image);

}
