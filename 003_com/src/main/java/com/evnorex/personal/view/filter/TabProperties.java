package com.evnorex.personal.view.filter;

import com.evnorex.personal.view.attachment.AttachmentPanel;
import com.evnorex.personal.view.attachment.ThoughtPropertiesWindow;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;

/**
 * The properties tab of the main window: the thought properties shown in a tab rather than in a
 * window of their own.
 */
public class TabProperties extends ThoughtPropertiesWindow {

    /** The attachments of the shown thought; set by the panel when it is made for this tab. */
    public AttachmentPanel tableView;

    public TabProperties(ThoughtEditorPanel panel) {
        super(panel);
    }

    /** The sort arrow is not drawn while a menu or popup menu is open over the tab. */
    public boolean isSortArrowSuppressed() {
        return isAnyPopupVisible();
    }

    /** The sort arrow is not drawn while the mouse is over the tab. */
    public boolean isSortArrowHidden() {
        return isMouseInside();
    }
}
