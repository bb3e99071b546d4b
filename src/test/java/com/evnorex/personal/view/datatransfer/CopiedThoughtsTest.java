package com.evnorex.personal.view.datatransfer;

import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.BrainXmlExporter;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.view.MainFrame;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.Collections;
import java.util.Vector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CopiedThoughtsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Copy Thought puts the exporter on the clipboard; the clipboard handler knows brain data (the
     * paste menu's "paste brain data") and hands it to the paste only as plain text (stringFlavor).
     */
    @Test
    public void copiedThoughtsAreOfferedAsPlainTextThatIsBrainData() throws Exception {
        BrainDatabase brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null); // as the window sets it before it opens a brain
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        ThoughtId projects = new PhoenixAPI(brain).createThought(null, "Projects", (byte) 0, false).getId();

        BrainXmlExporter exporter = new BrainXmlExporter(brain, null); // as MainFrame.copyThought makes it
        exporter.exportThoughts(new Vector(Collections.singletonList(projects)), false);

        assertTrue(exporter.isDataFlavorSupported(DataFlavor.stringFlavor));
        String text = (String) exporter.getTransferData(DataFlavor.stringFlavor);
        assertTrue(text, BrainXmlExporter.isBrainData(text) && text.contains("<name>Projects</name>"));
    }
}
