package com.evnorex.personal.view.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.list.ThoughtListModel;
import java.awt.Color;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JList;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rows of the reports panel's thought list: a thought's name, its recent activity and its colour. */
public class ThoughtListCellRendererTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhoenixAPI api;
    private BrainContext view;
    private ThoughtListModel byActivity;
    private JList list;

    @Before
    public void openNewBrainWithActivatedThoughts() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        Thought home = api.getThought(api.getHomeThoughtID());
        Thought alpha = api.createThought(home, "Alpha", (byte) 1, false);
        Thought beta = api.createThought(home, "Beta", (byte) 1, false);
        api.setThoughtActivated(alpha.getId(), null); // as a drop on the main window activates it
        api.setThoughtActivated(alpha.getId(), null);
        api.setThoughtActivated(beta.getId(), null);
        api.setThoughtColor(beta.getId(), 0x00ff00);
        // the reports panel sorted by activity level: activations of the last 90 days
        Calendar since = Calendar.getInstance();
        since.add(Calendar.DAY_OF_YEAR, -90);
        byActivity = new ThoughtListModel(api.getThoughtList(api.createDateFilter(0, new Date(0), new Date()), 6, 5000, 0, since.getTime()));
        list = new JList(byActivity);
        // the window hands its thought view's colours to the first renderer made
        view = new BrainContext();
        view.setColor(8, Color.BLUE); // the selection's fill
        ThoughtListCellRenderer.colorScheme = view;
    }

    private ThoughtListCellRenderer row(ThoughtListCellRenderer renderer, int index, boolean selected) {
        renderer.getListCellRendererComponent(list, byActivity.getElementAt(index), index, selected, false);
        return renderer;
    }

    @Test
    public void aRowShowsTheThoughtsNameAndHowOftenItWasActivatedLately() {
        ThoughtListCellRenderer renderer = new ThoughtListCellRenderer();
        assertEquals(3, byActivity.getSize());
        assertEquals("Alpha", row(renderer, 0, true).getText());
        assertEquals(2, renderer.activationCount);
        assertTrue(renderer.selected);
        assertEquals(view.getColor(8), renderer.getBackground());
        assertEquals("Beta", row(renderer, 1, false).getText());
        assertEquals(1, renderer.activationCount);
        assertTrue(renderer.alternateRow);
        assertFalse(renderer.selected);
        assertEquals("Work", row(renderer, 2, false).getText());
        assertEquals(0, renderer.activationCount);
        assertEquals(view.getColor(35), renderer.getBackground());
        assertEquals(view.getColor(2), renderer.getForeground());
    }

    @Test
    public void aThoughtsOwnColourGoesToTheTextUnlessTheViewFillsThoughtBackgrounds() {
        ThoughtListCellRenderer renderer = new ThoughtListCellRenderer();
        assertEquals(new Color(0x00ff00), row(renderer, 1, false).getForeground());
        assertEquals(view.getColor(35), renderer.getBackground());
        view.setBoolean(28, true); // "thoughtBackgrounds"
        assertEquals(new Color(0x00ff00), row(renderer, 1, false).getBackground());
        assertEquals(view.getColor(2), renderer.getForeground());
    }
}
