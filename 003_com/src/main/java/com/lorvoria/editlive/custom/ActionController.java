package com.lorvoria.editlive.custom;

import com.lorvoria.editlive.inlinetoolbar.ButtonSettingsMap;
import com.lorvoria.editlive.java2.editor.actionhandler.ActionHandler;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

import java.util.Map;

/**
 * Gives a host program the editor's actions, by name or by a scheme of settings.
 */
public class ActionController {

    private final ActionHandler actionHandler;

    public ActionController(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    /** @return the action of the name, or null */
    public LorvoriaAction getAction(String name) {
        return actionHandler == null ? null : actionHandler.getAction(name);
    }

    /** @return the action that the settings describe, or null */
    public LorvoriaAction getAction(Map scheme) {
        return actionHandler == null ? null : actionHandler.getAction(scheme);
    }

    /** Gives the action of the name the look the settings describe; an unknown name is skipped. */
    public void updateAction(String name, ButtonSettingsMap settings) {
        LorvoriaAction action = getAction(name);
        if (action != null && settings != null) {
            settings.applyTo(action);
        }
    }
}
