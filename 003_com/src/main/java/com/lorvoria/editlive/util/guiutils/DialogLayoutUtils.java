package com.lorvoria.editlive.util.guiutils;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * The grid-bag placements that the editor's dialogs share. Each method sets the constraints it is
 * named for and, where given a component, adds it to the container with them.
 */
public class DialogLayoutUtils {

    private DialogLayoutUtils() {
    }

    /** The button panel: the last row, the full width, to the right. */
    public static void layoutButtonPanel(Container container, Component panel, GridBagConstraints gbc) {
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.EAST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(12, 12, 12, 12);
        container.add(panel, gbc);
    }

    public static void layoutLabel(GridBagConstraints gbc, Component label, Container container) {
        gbc.gridx = 0;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;
        gbc.insets = new Insets(6, 12, 0, 6);
        container.add(label, gbc);
    }

    public static void layoutGridXRelativeWidth1AnchorWestFillHorizontalInsetsTop14Left20Right6(GridBagConstraints gbc,
            Container container, Component c) {
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(14, 20, 0, 6);
        container.add(c, gbc);
    }

    /** The first field of a line, before its percent choice. */
    public static void layoutTextFieldPriorToPercentRadioButon(GridBagConstraints gbc, Container container, Component c) {
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(6, 0, 0, 6);
        container.add(c, gbc);
    }

    /** The pixel choice: the rest of the line. */
    public static void layoutPixelRadioButton(GridBagConstraints gbc, Container container, Component c) {
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;
        gbc.insets = new Insets(6, 0, 0, 12);
        container.add(c, gbc);
    }

    public static void layoutSecondLabelComponentOnOneLine(GridBagConstraints gbc, Container container, Component c) {
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;
        gbc.insets = new Insets(6, 12, 0, 6);
        container.add(c, gbc);
    }

    public static void layoutSecondInputComponentOnOneLine(GridBagConstraints gbc, Container container, Component c) {
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(6, 0, 0, 12);
        container.add(c, gbc);
    }

    public static void layoutX1WidthRemainderAnchorCenterFillHorizontalLeft0Right20(GridBagConstraints gbc,
            Container container, Component c) {
        gbc.gridx = 1;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(6, 0, 0, 20);
        container.add(c, gbc);
        // the callers put the next control at the left of the next row
        gbc.gridx = GridBagConstraints.RELATIVE;
    }

    public static void layoutWidthRemainderGridXRelativeHeight2AnchorWestFillNone(GridBagConstraints gbc) {
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridheight = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
    }
}
