package com.lorvoria.editlive.java2.editor.context;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.ui.menubar.LorvoriaMenuItem;

import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * The editor's right-click menu, built from the sub-items of the configured context menu action:
 * a null item is a separator, an item with sub-items a sub-menu.
 */
public class ContextPopupMenu extends JPopupMenu {

    public ContextPopupMenu(LorvoriaAction contextMenu) {
        if (contextMenu != null && contextMenu.getSubItems() != null) {
            addItems(contextMenu.getSubItems(), null);
        }
    }

    private void addItems(List items, JMenu into) {
        for (Iterator it = items.iterator(); it.hasNext();) {
            LorvoriaAction item = (LorvoriaAction) it.next();
            if (item == null) {
                if (into == null) {
                    addSeparator();
                } else {
                    into.addSeparator();
                }
            } else if (item.getSubItems() != null && !item.getSubItems().isEmpty()) {
                JMenu menu = new JMenu(item);
                addItems(item.getSubItems(), menu);
                if (into == null) {
                    add(menu);
                } else {
                    into.add(menu);
                }
            } else if (into == null) {
                add(new LorvoriaMenuItem(item));
            } else {
                into.add(new LorvoriaMenuItem(item));
            }
        }
    }
}
