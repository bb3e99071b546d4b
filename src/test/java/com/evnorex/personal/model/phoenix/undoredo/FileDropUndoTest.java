package com.evnorex.personal.model.phoenix.undoredo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.attachment2.AttachmentTable;
import com.evnorex.personal.view.datatransfer.TransferableInternal;
import java.awt.dnd.DnDConstants;
import java.io.File;
import java.io.FileWriter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A file dropped onto a thought, taken back by the Edit menu's undo. */
public class FileDropUndoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFileCopiedOntoAnotherThoughtIsTakenBackByTheEditMenusUndo() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId trip = api.createThought(null, "Trip", (byte) 1, false).getId();
        ThoughtId gear = api.createThought(null, "Gear", (byte) 1, false).getId();
        File list = new File(api.getAttachmentPath(trip), "list.txt");
        list.getParentFile().mkdirs();
        new FileWriter(list).close();

        // the attachment list's drag of Trip's file, dropped as a copy on Gear (the copy is made
        // before the thought's list is refreshed, which here stops at the licence check)
        AttachmentTable.transferAttachment(new TransferableInternal(trip.toString(), "list.txt",
                list.getAbsolutePath(), true), api.getThought(gear), null, DnDConstants.ACTION_COPY);
        File copy = new File(api.getAttachmentPath(gear), "list.txt");
        assertTrue(copy.exists());

        // the Edit menu's Undo
        assertTrue(UndoManager.getInstance(brain.getBrainGUID()).undo());
        assertFalse(copy.exists());
        assertTrue(list.exists());
    }
}
