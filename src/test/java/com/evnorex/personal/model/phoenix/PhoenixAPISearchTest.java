package com.evnorex.personal.model.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.list.ThoughtListModel;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Listing thoughts as the reports panel does it, through the API of the open brain. */
public class PhoenixAPISearchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhoenixAPI api;
    private String anyDate;

    @Before
    public void openNewBrainWithThoughts() throws Exception {
        // the window's settings, set before it opens a brain
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        ThoughtId alpha = api.createThought(null, "Project alpha", (byte) 1, false).getId();
        ThoughtId beta = api.createThought(null, "Project beta", (byte) 1, false).getId();
        ThoughtId garden = api.createThought(null, "Garden", (byte) 1, false).getId();
        api.forgetThought(api.createThought(null, "Project old", (byte) 1, false).getId());
        api.addURLAttachment(beta, "http://example.org/beta", "Beta", true);
        api.replaceHTMLNotes(garden, "<p>Dig the beds</p>", true, true);
        api.replaceHTMLNotes(alpha, "<p>Kick-off</p>", true, true);
        // the reports panel's date combo on "any date"
        anyDate = api.createDateFilter(0, new Date(0), new Date());
    }

    /** What the reports panel lists: the page its list model reads for the list the API describes. */
    private static String shown(ThoughtList list) {
        ThoughtListModel page = new ThoughtListModel(list);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < page.getSize(); i++) {
            names.add(page.getThoughtAt(i).getName());
        }
        return names + (page.getPageInfo().hasNextPage() ? " and more" : "");
    }

    @Test
    public void theReportsListsKeepWhatTheAttachmentAndNotesFiltersAskForOnePageAtATime() {
        assertEquals("[Garden, Project alpha, Project beta, Work]", shown(api.getThoughtList(anyDate, 0, 10, 0, null)));
        assertEquals("[Garden, Project alpha] and more", shown(api.getThoughtList(anyDate, 0, 2, 0, null)));
        assertEquals("[Project beta]", shown(api.getThoughtList(api.createAttachmentsFilter(anyDate, 1), 0, 10, 0, null)));
        assertEquals("[Garden, Project alpha, Work]", shown(api.getThoughtList(api.createAttachmentsFilter(anyDate, 0), 0, 10, 0, null)));
        assertEquals("[Garden, Project alpha]", shown(api.getThoughtsWithNotes(anyDate, 0, 10, 0, null)));
    }

    @Test
    public void thoughtsWithNotesSortByTheThoughtsCreationDateNotTheirNotes() {
        // the notes list joins the notes tables, which have a creation date of their own
        assertEquals("[Garden, Project alpha]", shown(api.getThoughtsWithNotes(anyDate, 3, 10, 0, null)));
    }
}
