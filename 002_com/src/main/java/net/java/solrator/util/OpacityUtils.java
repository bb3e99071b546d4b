package net.java.solrator.util;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public final class OpacityUtils
{

    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------

    /**
     * Sets the opaque property of the component and, recursively, of its
     * panel, split pane, check box and radio button children.
     */
    public static void setOpaqueRecursive(JComponent component, boolean value)
    {
        component.setOpaque(value);
        final Component[] components = component.getComponents();
        // Children are visited from last to first.
        for (int i = components.length -1; i >= 0; i--)
        {
            final Component child = components[i];
            if (child instanceof JComponent)
            {
                if (child instanceof JPanel ||
                    child instanceof JSplitPane ||
                    child instanceof JCheckBox ||
                    child instanceof JRadioButton)
                {
                    setOpaqueRecursive((JComponent)child, value);
                }
            }
        }
    }


    /**
     * Traverse tab pages of a JTabbedPane, setting the opaque flag of
     * components in them (and their children) to the opposite of
     * that of the JTabbedPane.
     */
    public static void setOpaqueChildren(JTabbedPane tabs, boolean tabsOpaque)
    {
        final Component[] children = tabs.getComponents();
        // Children are visited from last to first.
        for (int i = children.length -1; i >= 0; i--)
        {
            final Component child = children[i];
            if (child instanceof JComponent)
            {
                setOpaqueRecursive((JComponent)child, !tabsOpaque);
            }
        }
    }
}
