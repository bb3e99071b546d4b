package com.lorvoria.editlive.java2.editor.ui.menubar;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * The editor's menu bar, built from the configured menu actions: each action with sub-items is a
 * menu; a null sub-item is a separator, a sub-item with sub-items a sub-menu.
 */
public class EMenuBar extends JMenuBar {

    public EMenuBar(LorvoriaAction[] menus) {
        if (menus == null) {
            return;
        }
        for (int i = 0; i < menus.length; i++) {
            if (menus[i] != null && menus[i].hasSubItems()) {
                JMenu menu = new JMenu(menus[i]);
                addItems(menus[i].getSubItems(), menu);
                add(menu);
            }
        }
    }

    private void addItems(List items, JMenu into) {
        for (Iterator it = items.iterator(); it.hasNext();) {
            LorvoriaAction item = (LorvoriaAction) it.next();
            if (item == null) {
                into.addSeparator();
            } else if (item.hasSubItems()) {
                JMenu menu = new JMenu(item);
                addItems(item.getSubItems(), menu);
                into.add(menu);
            } else {
                into.add(new LorvoriaMenuItem(item));
            }
        }
    }
}
