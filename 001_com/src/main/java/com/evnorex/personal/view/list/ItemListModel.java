package com.evnorex.personal.view.list;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.model.Item;
import com.evnorex.personal.view.menu.CommandAction;

import javax.swing.DefaultListModel;

/**
 * List model of the thoughts that the given menu actions carry (each action holds its thought and,
 * as a number, its indent level), one row each in the actions' order.
 */
public class ItemListModel extends DefaultListModel {

    public ItemListModel(CommandAction[] actions) {
        if (actions == null) {
            return;
        }
        for (int i = 0; i < actions.length; i++) {
            if (actions[i] == null || actions[i].getKeys() == null) {
                continue;
            }
            Thought node = null;
            int level = 0;
            Object[] keys = actions[i].getKeys();
            for (int k = 0; k < keys.length; k++) {
                Object value = actions[i].getValue(String.valueOf(keys[k]));
                if (value instanceof Thought) {
                    node = (Thought) value;
                } else if (value instanceof String) {
                    try {
                        level = Integer.parseInt((String) value);
                    } catch (NumberFormatException e) {
                        // not the level
                    }
                }
            }
            if (node instanceof Item) {
                addElement(new ItemListEntry((Item) node, level));
            } else if (node != null) {
                addElement(new ListItem(node, level));
            }
        }
    }

    /**
     * Shows the rows of the thought again (given as the thought or as its key) after it changed.
     */
    public void update(Object node) {
        for (int i = 0; i < getSize(); i++) {
            Thought rowNode = ((ListItem) getElementAt(i)).getNode();
            if (rowNode == node || rowNode.equals(node)
                    || (rowNode.getKey() != null && rowNode.getKey().equals(node))) {
                fireContentsChanged(this, i, i);
            }
        }
    }

    /**
     * Removes the rows of the thought, given as the thought or as its id.
     */
    public void removeNode(Object node) {
        for (int i = getSize() - 1; i >= 0; i--) {
            Thought rowNode = ((ListItem) getElementAt(i)).getNode();
            if (rowNode == node || rowNode.equals(node)
                    || (rowNode.getId() != null && (rowNode.getId().equals(node)
                    || (node instanceof Thought && rowNode.getId().equals(((Thought) node).getId()))))) {
                removeElementAt(i);
            }
        }
    }
}
