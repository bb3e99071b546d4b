package com.evnorex.personal.view.actions;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * A menu of the tag or thought type actions that MenuBuilder builds. Each action marked "Default"
 * shows checked; its "COLOR" value colours the entry and its "LEVEL" value indents it. Tags are
 * checked independently; of the thought types only one is checked. Whether the items act on the
 * selection is already in their command ids, so the menu does not need forSelection.
 */
public class BrainActionMenu extends JMenu {

    /** The items of the menu being built; MenuBuilder sets it just before making each menu. */
    public static BrainAction[] pendingItems;

    public BrainActionMenu(String label, BrainAction[] items, boolean multiple, boolean forSelection) {
        super(label);
        if (items == null) {
            items = pendingItems;
        }
        ButtonGroup group = multiple ? null : new ButtonGroup();
        for (int i = 0; items != null && i < items.length; i++) {
            BrainAction action = items[i];
            JMenuItem item = multiple ? new JCheckBoxMenuItem(action) : new JRadioButtonMenuItem(action);
            item.setSelected("true".equals(action.getValue("Default")));
            Object color = action.getValue("COLOR");
            if (color instanceof Color) {
                item.setForeground((Color) color);
            }
            Object level = action.getValue("LEVEL");
            if (level != null) {
                item.setBorder(BorderFactory.createEmptyBorder(0, 12 * Integer.parseInt(level.toString()), 0, 0));
            }
            if (group != null) {
                group.add(item);
            }
            add(item);
        }
    }
}
