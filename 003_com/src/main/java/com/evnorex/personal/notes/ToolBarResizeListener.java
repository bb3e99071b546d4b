/*
 * Makes each editor toolbar tall enough to wrap its buttons into rows. On every resize it divides
 * the toolbar's preferred width by its current width and sets the height to that many rows of the
 * preferred height. The preferred size is measured once, on the first resize of any toolbar, and
 * stored in the shared NotesEditor field.
 */
package com.evnorex.personal.notes;

import com.evnorex.personal.platform.BrowserLauncher;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JToolBar;

class ToolBarResizeListener extends ComponentAdapter {

    final NotesEditor notesEditor;

    private final JToolBar toolBar;

    ToolBarResizeListener(NotesEditor editor, JToolBar bar) {
        notesEditor = editor;
        toolBar = bar;
    }

    public void componentResized(ComponentEvent e) {
        if (notesEditor.toolBarPreferredSize == null) {
            notesEditor.toolBarPreferredSize = toolBar.getPreferredSize();
            notesEditor.toolBarPreferredSize.width += 2;
            toolBar.add(new JToolBar.Separator());
        }
        Rectangle rect = toolBar.getBounds();
        if (rect.width == 0) {
            return;
        }
        // Rounds up: a preferred width of 610 in a 300-wide bar gives (610 + 299) / 300 = 3 rows.
        // On the Mac, a quotient from 2.9429 up to 3.0 adds one row.
        int lines = (notesEditor.toolBarPreferredSize.width + rect.width - 1) / rect.width;
        double dlines = (notesEditor.toolBarPreferredSize.width + rect.width - 1.) / rect.width;
        if (BrowserLauncher.isMac() && dlines >= 2.9429 && dlines < 3.0)
            lines += 1;
        if (rect.height == notesEditor.toolBarPreferredSize.height * lines) {
            return;
        }
        Dimension pSize = new Dimension(rect.width, notesEditor.toolBarPreferredSize.height * lines);
        toolBar.setSize(pSize);
        toolBar.setPreferredSize(pSize);
    }

}
