package com.evnorex.personal.view.actions;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.BrainXmlExporter;
import com.evnorex.personal.model.phoenix.BrainController;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtCallback;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.io.File;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * ACTION_EXPORT_PB_XML: writes every thought of the open brain as brain XML to
 * &lt;default export folder&gt;/&lt;brain name&gt;.xml, without asking (the asking export is
 * ACTION_REFRESH_VIEW). The wait cursor is shown while it runs.
 */
class BrainAction$3 extends Thread {

    final MainFrame mainFrame;

    BrainAction$3(MainFrame mainFrame) {
        super();
        this.mainFrame = mainFrame;
    }

    public void run() {
        mainFrame.setWaitCursor(true);
        try {
            PhoenixAPI phoenixApi = PhoenixAPI.getInstance(mainFrame);
            final Vector ids = new Vector();
            phoenixApi.callbackForEveryThought(new ThoughtCallback() {
                public boolean onThought(ThoughtId thoughtID, int count, int total, ResultSet resultSet) {
                    ids.add(thoughtID);
                    return true;
                }

                public void onDone(boolean forcedStop) {
                }
            }, true);
            BrainXmlExporter exporter = new BrainXmlExporter(phoenixApi.getBrainSession(), null);
            exporter.exportThoughts(ids, false);
            File target = new File(BrainController.getDefaultExportPath(), phoenixApi.getBrainName() + ".xml");
            com.evnorex.personal.model.phoenix.PbaExporter.saveXml(exporter.getXml(), target);
        } catch (Exception ex) {
            App.showMessageDialog(UiTextKeys.getInstance().getLabel("BRAINACTION_UNABLE_TO_WRITE_TO_FILE"));
            ex.printStackTrace();
        } finally {
            mainFrame.setWaitCursor(false);
        }
    }
}
