package com.lorvoria.editlive.java2.editor.views;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;

/**
 * Draws a host program's annotations over a view (marks, badges) and gives the view's tooltip and
 * cursor where the annotations are.
 */
public interface ViewAnnotationManager {

    /** Reads the view's attributes again, after they changed. */
    void setPropertiesFromAttributes(AnnotatableView view);

    void paint(Graphics g, Shape allocation);

    /** @return the tooltip at the point, or null */
    String getToolTipText(float x, float y, Rectangle allocation);

    /** @return the cursor at the point, or null for the view's own */
    Cursor getCursorFor(MouseEvent event, int pos, Rectangle allocation, Point point);
}
