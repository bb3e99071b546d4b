package com.evnorex.personal.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Exporting thoughts to folders: a thought's web address lands in its folder as a shortcut. */
public class ThoughtFolderExportTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aWebAddressIsWrittenAsAShortcutNamedAfterTheAttachment() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        BrainDatabase brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId thought = api.createThought(null, "Project", (byte) 1, false).getId();
        api.addURLAttachment(thought, "http://example.org/plan", "Plan", true);

        File out = folder.newFolder("Project");
        assertTrue(api.writeAttachmentsAndNotesToFolder(thought, out.getPath()));

        File shortcut = new File(out, "Plan.url");
        assertTrue(shortcut.isFile());
        assertEquals("[InternetShortcut]\r\nURL=http://example.org/plan\r\n",
                new String(Files.readAllBytes(shortcut.toPath()), Charset.defaultCharset()));
    }
}
