package com.lorvoria.editlive.java2.editor.views;

/**
 * A view that a {@link ViewAnnotationManager} can annotate.
 */
public interface AnnotatableView {

    void setViewAnnotationManager(ViewAnnotationManager manager);

    /** Tells the annotation manager, if any, that the view's attributes changed. */
    void updateAnnotationManager();

    /** @return the cursor the annotations give at the point, or null */
    java.awt.Cursor getCursorFor(java.awt.event.MouseEvent event, int pos, java.awt.Point point, java.awt.Rectangle allocation);
}
