/*
 * Base for the wizard's panels: it makes them transparent and keeps a GridBagConstraints template
 * that subclasses copy for their own layouts.
 */
package com.evnorex.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Base class of the panels shown in the wizard
 */
public class FormPanel extends JPanel {
    private GridBagConstraints constraints = new GridBagConstraints();

    /**
     * Requires the panel to be shown inside a Frame. With no window ancestor this throws
     * NullPointerException; with a window that is not a Frame, ClassCastException.
     */
    protected void setWindowTitle(String title) {
        ((Frame)SwingUtilities.getWindowAncestor(this)).setTitle(title);
    }

    public void reset() {
        // derived classes reset their contents
    }

    /**
     * Returns a clone so callers can change gridy or insets without altering the shared template.
     */
    public GridBagConstraints copyConstraints() {
        return (GridBagConstraints) constraints.clone();
    }

    public FormPanel() {
        setOpaque(false);
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets(0, 0, 0, 0);
        constraints.ipadx = 0;
        constraints.ipady = 0;
    }
}
