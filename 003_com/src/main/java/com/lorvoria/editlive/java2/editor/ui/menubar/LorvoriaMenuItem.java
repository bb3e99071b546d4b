package com.lorvoria.editlive.java2.editor.ui.menubar;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

import javax.swing.JMenuItem;

/**
 * A menu item of one of the editor's actions.
 */
public class LorvoriaMenuItem extends JMenuItem {

    public LorvoriaMenuItem(LorvoriaAction action) {
        super(action);
    }
}
