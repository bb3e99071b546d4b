/*
 * Mouse handler on the color preference list that opens a swatch picker beside the clicked row.
 * The picker offers the display settings' distinct named colors; applying one stores it in the
 * preference and the display settings and redraws the plex view. The dialog's color picker is
 * switched off while the picker is open, and both apply and cancel switch it back on.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.bfc.view.BrainContext;
import com.evnorex.personal.view.dialogs.ColorSwatchDialog;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.SwingUtilities;

class PreferencesDialog$60 extends MouseAdapter {

    final PreferencesDialog dialog;
    private final JList colors;
    private final int colorCount;

    PreferencesDialog$60(PreferencesDialog preferencesDialog, JList list, int count) {
        super();
        dialog = preferencesDialog;
        colors = list;
        colorCount = count;
    }

    public void mousePressed(MouseEvent e) {
        super.mousePressed(e);
        Rectangle cellSize = colors.getCellBounds(0, 0);
        // Row from click height, assuming equal row heights: with 20-pixel rows, y=65 gives row 3,
        // which is ignored when the list has 3 colors, so clicks in the empty area below do
        // nothing.
        int clickedIndex = e.getY() / cellSize.height;
        if (clickedIndex >= colorCount)
            return;
        final ColorPref m_colorPref = (ColorPref) colors.getSelectedValue();
        int index = colors.getSelectedIndex();
        final ColorSwatchDialog pbrc = new ColorSwatchDialog(dialog, dialog) {

            public void applyColor(Color color) {
                m_colorPref.color = color;
                dialog.displaySettings.setColor(m_colorPref.colorIndex, color);
                // Refreshing and invalidating the buffers makes the plex view redraw with the new
                // color.
                dialog.mainWindow.getPlexViewInterface().refresh();
                dialog.mainWindow.getPlexViewInterface().invalidateBuffers();
                PreferencesDialog.setColorPickerActive(dialog, true);
            }

            public void cancel() {
                PreferencesDialog.setColorPickerActive(dialog, true);
            }
        };
        // offer each named color once
        Vector vcolors = new Vector();
        for (int i = 0; i < BrainContext.colorNames.length; i++) {
            String name = BrainContext.colorNames[i];
            // Names and colors are matched by position i; an empty name skips its color.
            Color color = dialog.displaySettings.getColor(i);
            if ((name.length() <= 0) || (vcolors.contains(color)))
                continue;
            vcolors.add(color);
            pbrc.addColor(color);
        }
        PreferencesDialog.setColorPickerActive(dialog, false);
        pbrc.setSelectedColor(m_colorPref.color);
        // Packing first gives the picker its real width, which the placement below subtracts.
        pbrc.pack();
        Point point = new Point(0, 0);
        SwingUtilities.convertPointToScreen(point, colors);
        // Moves from the list's top-left to the right edge and the bottom of the selected row,
        // e.g. row 2 with 20-pixel cells is 60 pixels down; subtracting the width then lines the
        // picker's right edge up with the row's.
        point.translate(cellSize.width, (index + 1) * cellSize.height);
        point.translate(-pbrc.getWidth(), 0);
        pbrc.setLocation(point);
        pbrc.setVisible(true);
    }
}
