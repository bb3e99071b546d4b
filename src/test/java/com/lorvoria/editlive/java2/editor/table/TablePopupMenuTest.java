package com.lorvoria.editlive.java2.editor.table;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.MouseEvent;
import javax.swing.JLabel;
import org.junit.Test;

public class TablePopupMenuTest {

    /** The Insert Table grid's status line names what a click does, from the editor's strings. */
    @Test
    public void theTableGridSaysCancelUntilASizeIsPointedAtThenTheTablesSize() {
        TablePopupMenu menu = new TablePopupMenu(null);
        Component grid = menu.getComponent(0);
        JLabel status = (JLabel) menu.getComponent(1);
        assertEquals("Cancel", status.getText());

        grid.setSize(grid.getPreferredSize());
        grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_MOVED, 0, 0, 30, 30, 0, false));
        assertEquals("2 x 2 Table", status.getText());
    }

    /** Dragged from the toolbar button and let go just above and left of the grid, no size is pointed at. */
    @Test
    public void theTableGridSaysCancelWhenThePointerIsJustAboveAndLeftOfIt() {
        TablePopupMenu menu = new TablePopupMenu(null);
        Component grid = menu.getComponent(0);
        JLabel status = (JLabel) menu.getComponent(1);

        grid.setSize(grid.getPreferredSize());
        grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_DRAGGED, 0, 0, -5, -5, 0, false));
        assertEquals("Cancel", status.getText());
    }
}
