package com.evnorex.personal.view.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The summary export's folder tree: one folder a thought, nested as the outline nests them. */
public class BrainActionExportTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void thoughtsTooDeepForTheTreeAreWrittenApartInOneOverflowFolderAndReachedByLinksFromTheirParentsFolders() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        BrainDatabase brain = new BrainDatabase(null);
        MainFrame.userSettings = new UserSettings(null); // as the window sets it before it opens a brain
        assertTrue(brain.openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = new PhoenixAPI(brain);
        File dest = folder.newFolder("out");

        // a chain of 12 thoughts, each the child of the one before: deeper than the tree may go
        int levels = 12;
        ThoughtId[] ids = new ThoughtId[levels + 1];
        StringBuffer outline = new StringBuffer();
        String nested = "";
        for (int i = 0; i < levels; i++) {
            ids[i] = api.createThought(i == 0 ? null : api.getThought(ids[i - 1]), "L" + i, (byte) 1, false).getId();
            for (int t = 0; t < i; t++)
                outline.append('\t');
            outline.append("L" + i).append('\n');
            nested += File.separator + "L" + i;
        }
        api.replaceHTMLNotes(ids[levels - 1], "<p>deep</p>", true, true);
        // and a second child of the last thought whose folder the tree still holds (10 levels from the root)
        int last = 9 - dest.toPath().getNameCount();
        ids[levels] = api.createThought(api.getThought(ids[last]), "M", (byte) 1, false).getId();
        for (int t = 0; t <= last; t++)
            outline.append('\t');
        outline.append("M\n");

        Method export = BrainAction.class.getDeclaredMethod("exportHierarchy",
                String.class, ThoughtId[].class, String.class, boolean.class, MainFrame.class);
        export.setAccessible(true);
        export.invoke(null, outline.toString(), ids, dest.getPath(), false, null);

        // both go to the one overflow folder (the second had got an overflow folder of its own)
        String[] overflowed = new File(dest, "_OVERFLOW_FOLDER_").list();
        Arrays.sort(overflowed);
        assertEquals("[L" + (last + 1) + ", M]", Arrays.toString(overflowed));
        // the outline's path still leads to the deepest thought's notes, through the links
        String[] written = new File(dest.getPath() + nested).list();
        assertTrue(written != null && written.length == 1);
    }
}
