package com.evnorex.client.ui.widgets;

import com.evnorex.autocomplete.ThreeStateIcon;
import com.evnorex.client.ui.Cell;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.layout.ViewList;

/**
 * Gives the cells of the map their three-state handle icons: a new icon for each cell when the
 * cells are made (201), and each icon bound to its cell, its states taken from the map, when the
 * cells are laid out (354).
 */
public final class ExtraLayer implements EventSink {
    @Override
    public synchronized void handle2(ViewItem item) {
        ViewList cells = item.getLayout();
        if (cells == null) {
            return;
        }
        switch (item.getCode()) {
        case 201:
            for (int i = 0; i < cells.size(); i++) {
                Cell cell = cells.getAt(i);
                if (cell != null) {
                    cell.setPresenter(new ThreeStateIcon());
                }
            }
            break;
        case 354:
            for (int i = 0; i < cells.size(); i++) {
                Cell cell = cells.getAt(i);
                if (cell != null && cell.getPresenter() != null) {
                    cell.getPresenter().setItemAndPaint(item.getDisplaySettings(), item.getBorder(), cell);
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void forward(EventSink sink) {
    }
}
