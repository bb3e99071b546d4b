package com.evnorex.personal.view.tags.menu.actions;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The "convert to tag" menu command: turns the given thought into a tag of its brain.
 */
public class ConvertThoughtToTagAction extends AbstractAction {

    private final Thought thought;

    public ConvertThoughtToTagAction(Thought thought) {
        super(UiTextKeys.getInstance().getLabel(UiTextKeys.tabTagsConvertThoughtToTagText));
        putValue(SHORT_DESCRIPTION,
                UiTextKeys.getInstance().getLabel(UiTextKeys.tabTagsConvertThoughtToTagDescription));
        this.thought = thought;
    }

    public void actionPerformed(ActionEvent e) {
        PhoenixAPI api = PhoenixAPI.getInstance(thought);
        if (api != null) {
            api.convertThoughtToTag(thought);
        }
    }
}
