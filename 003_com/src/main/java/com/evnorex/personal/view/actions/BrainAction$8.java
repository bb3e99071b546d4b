package com.evnorex.personal.view.actions;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.BrainXmlExporter;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtCallback;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.attachment.ExportDialog;

import java.sql.ResultSet;
import java.util.Vector;

/**
 * Worker of the XML export and the copy of thoughts: ACTION_REFRESH_VIEW writes the brain (or the
 * selection, when the export dialog limits it) to the chosen file; the two copy actions put the
 * XML of the selection or of the menu thought on the clipboard.
 */
class BrainAction$8 extends Thread {

    final BrainSession stub;
    final ProgressTracker copyThoughtsTracker;
    final int action;
    final MainFrame mainFrame;
    final PhoenixAPI phoenixApi;
    final Thought menuThought;
    final String fileLocationString;
    final UiTextKeys languageManager;

    BrainAction$8(BrainSession stub, ProgressTracker copyThoughtsTracker, int action, MainFrame mainFrame,
            PhoenixAPI phoenixApi, Thought menuThought, String fileLocationString, UiTextKeys languageManager) {
        super();
        this.stub = stub;
        this.copyThoughtsTracker = copyThoughtsTracker;
        this.action = action;
        this.mainFrame = mainFrame;
        this.phoenixApi = phoenixApi;
        this.menuThought = menuThought;
        this.fileLocationString = fileLocationString;
        this.languageManager = languageManager;
    }

    public void run() {
        BrainXmlExporter telepathyChannel = new BrainXmlExporter(stub, copyThoughtsTracker);
        Vector ids;
        // Only the file export without limit-to-selection walks every thought of the brain.
        if (action == BrainAction.ACTION_REFRESH_VIEW && !ExportDialog.isLimitToSelection()) {
            final Vector callbackVector = new Vector();
            phoenixApi.callbackForEveryThought(new ThoughtCallback() {
                public boolean onThought(ThoughtId thoughtID, int count, int total, ResultSet resultSet) {
                    callbackVector.add(thoughtID);
                    return true;
                }

                public void onDone(boolean forcedStop) {
                }
            }, true);
            ids = callbackVector;
        } else {
            Thought[] thoughts = mainFrame.getSelectedThoughts();
            ids = new Vector(thoughts.length);
            // The quick copy, or an empty selection, takes the menu thought alone.
            if (thoughts.length > 0 && action != BrainAction.ACTION_EXPORT_XML_QUICK) {
                for (int i = 0; i < thoughts.length; i++) {
                    ids.add(thoughts[i].getId());
                }
            } else if (menuThought != null) {
                ids.add(menuThought.getId());
            }
        }

        telepathyChannel.exportThoughts(ids, false);

        if (action == BrainAction.ACTION_REFRESH_VIEW) {
            try {
                com.evnorex.personal.model.phoenix.PbaExporter.saveXml(telepathyChannel.getXml(), new java.io.File(fileLocationString));
            } catch (Exception ex) {
                App.showMessageDialog(languageManager.getLabel("BRAINACTION_UNABLE_TO_WRITE_TO_FILE"));
                ex.printStackTrace();
            }
        } else {
            copyThoughtsTracker.setMessage(languageManager.getLabel("PB4_IMPORT_COPYING_THOUGHTS_TO_CLIPBOARD"));
            App.getClipboardManager().copyToClipboard(telepathyChannel);
        }
        copyThoughtsTracker.finish(true);
    }
}
