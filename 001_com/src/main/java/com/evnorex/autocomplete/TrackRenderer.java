package com.evnorex.autocomplete;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public interface TrackRenderer extends ListCellRenderer {

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus);
}
