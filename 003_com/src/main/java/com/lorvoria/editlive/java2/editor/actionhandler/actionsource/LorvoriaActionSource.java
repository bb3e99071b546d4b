package com.lorvoria.editlive.java2.editor.actionhandler.actionsource;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

/**
 * Makes actions by name, for menu and toolbar items that the editor itself does not know (those
 * of plugins).
 */
public interface LorvoriaActionSource {

    /** @return the action of the name, or null when this source has none */
    LorvoriaAction create(String name);
}
