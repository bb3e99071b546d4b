package com.evnorex.data.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** File, Create BrainZip: the brain's folder zipped; without file attachments, the thoughts' folders stay out. */
public class BrainZipExporterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void withoutFileAttachmentsTheThoughtsFoldersStayOutOfTheZip() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.newFolder("Work_brain"), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId plan = api.createThought(api.getThought(api.getHomeThoughtID()), "Plan", (byte) 1, false).getId();
        File planFolder = new File(api.getAttachmentPath(plan));
        planFolder.mkdirs();
        Files.write(new File(planFolder, "plan.txt").toPath(), "plan".getBytes());

        File out = folder.newFolder("out");
        assertTrue(new BrainZipExporter(brain).export(out.getPath(), "Work", false));

        List<String> files = new ArrayList<String>();
        boolean database = false; // the brain folder's own files
        ZipFile zip = new ZipFile(new File(out, "Work.brainzip"));
        for (Enumeration e = zip.entries(); e.hasMoreElements();) {
            String name = e.nextElement().toString();
            if (name.endsWith(".txt")) {
                files.add(name);
            }
            database |= name.startsWith("Work_brain/") && !name.startsWith("Work_brain/Files/") && !name.endsWith("/");
        }
        zip.close();
        assertEquals("[]", files.toString());
        assertTrue(database);
    }
}
