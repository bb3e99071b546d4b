package com.lorvoria.editlive.java2.editor.views;

/**
 * A view that may float to the left or right of the text around it (an image, a DIV).
 */
public interface FloatableView {

    boolean isFloated();

    /** @return true when the view floats to the left */
    boolean isOnLeft();
}
