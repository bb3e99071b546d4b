package com.evnorex.personal.view.actions;

import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.ThoughtXmlPasteParser;

/**
 * Pastes the brain data on the clipboard (ACTION_SYNC_BRAIN, offered by the paste menu when the
 * clipboard holds brain data) into the current brain, with no target thought.
 */
class BrainAction$11 extends Thread {

    final BrainSession stub;

    BrainAction$11(BrainSession stub) {
        super();
        this.stub = stub;
    }

    public void run() {
        String xmlData = App.getClipboardManager().getClipboardText();
        if (xmlData == null) {
            return;
        }
        ThoughtXmlPasteParser.importXml(stub, xmlData, null, true, null);
    }
}
