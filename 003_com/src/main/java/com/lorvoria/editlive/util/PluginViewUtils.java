package com.lorvoria.editlive.util;

import com.lorvoria.editlive.java2.editor.HTMLPane;

import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.Element;

/**
 * Where the views of elements are drawn, for plugins that draw over them.
 */
public class PluginViewUtils {

    private PluginViewUtils() {
    }

    /** @return the area the element's view takes in the pane; empty when it has none */
    public static Rectangle getElementBounds(HTMLPane pane, Element element) {
        Shape s = pane.getViewAllocationFor(element);
        return s == null ? new Rectangle() : s.getBounds();
    }
}
