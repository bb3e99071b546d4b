package com.evnorex.autocomplete;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * This is just an interface for rendering individual items in lists.
 */
public interface ListRenderer extends ListCellRenderer {

    /**
     * This is called to render a particular list cell.
     *
     * @param list   This is the list we're rendering.
     * @param value  This is the object to render.
     * @param index  This is the index of the thing we are rendering.
     * @param isSelected  This tells if the given object is selected.
     * @param cellHasFocus  This tells if the object being rendered has the focus.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus);
}
