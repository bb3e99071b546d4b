package com.lorvoria.editlive.java2.editor.actionhandler;

import com.lorvoria.editlive.common.EditorCommandHandler;

import java.util.Map;

/**
 * Holds the editor's actions as its configuration sets them out: the menu bar, the toolbars and
 * the context menu. The editor that builds its menus gives one to its command handler.
 */
public interface ActionHandler {

    /** @return the action of the name, or null */
    LorvoriaAction getAction(String name);

    /** @return the action that the settings (a configured menu or toolbar item) describe, or null */
    LorvoriaAction getAction(Map settings);

    /** @return the command handler the actions were made for */
    EditorCommandHandler getCommandHandler();

    /** @return the command handler of the editor that has the focus now */
    EditorCommandHandler getCurrentCommandHandler();

    /** @return the action whose sub-items are the context menu's items */
    LorvoriaAction getContextMenu();

    /** @return the menus of the menu bar */
    LorvoriaAction[] getMenubar();

    /** @return the toolbars, each an action whose sub-items are its buttons */
    LorvoriaAction[] getToolbars();
}
