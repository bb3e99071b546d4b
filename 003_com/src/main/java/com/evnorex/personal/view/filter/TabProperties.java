package com.evnorex.personal.view.filter;

import com.evnorex.personal.view.attachment.ThoughtPropertiesWindow;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;

/**
 * The properties tab of the main window: the thought properties shown in a tab rather than in a
 * window of their own.
 */
public class TabProperties extends ThoughtPropertiesWindow {

    public TabProperties(ThoughtEditorPanel panel) {
        super(panel);
    }
}
