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

/** File, Create BrainZip: the brain's folder zipped, with or without the forgotten thoughts' files. */
public class BrainZipExporterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void withoutForgottenThoughtsTheirFoldersStayOutOfTheZip() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        BrainDatabase brain = new BrainDatabase(null);
        assertTrue(brain.openBrain(new File(folder.newFolder("Work_brain"), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId kept = api.createThought(api.getThought(api.getHomeThoughtID()), "Kept", (byte) 1, false).getId();
        ThoughtId gone = api.createThought(api.getThought(api.getHomeThoughtID()), "Gone", (byte) 1, false).getId();
        File keptFolder = new File(api.getAttachmentPath(kept)), goneFolder = new File(api.getAttachmentPath(gone));
        keptFolder.mkdirs();
        goneFolder.mkdirs();
        Files.write(new File(keptFolder, "plan.txt").toPath(), "plan".getBytes());
        Files.write(new File(goneFolder, "old.txt").toPath(), "old".getBytes());
        api.forgetThought(gone);

        File out = folder.newFolder("out");
        assertTrue(new BrainZipExporter(brain).export(out.getPath(), "Work", false));

        List<String> files = new ArrayList<String>();
        ZipFile zip = new ZipFile(new File(out, "Work.brainzip"));
        for (Enumeration e = zip.entries(); e.hasMoreElements();) {
            String name = e.nextElement().toString();
            if (name.endsWith(".txt")) {
                files.add(name);
            }
        }
        zip.close();
        assertEquals("[Work_brain/Files/" + keptFolder.getName() + "/plan.txt]", files.toString());
    }
}
