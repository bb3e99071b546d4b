package com.evnorex.personal.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The search tab shows the thought hits one page at a time; the next-page arrow turns the page. */
public class SearchPanelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Entry results = new Entry("T");

    @Before
    public void openNewBrainWithTwentyFiveThoughtHits() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.brainSettings = MainFrame.userSettings = new UserSettings(null); // ten hits a page
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        Thought home = api.getThought(api.getHomeThoughtID());
        ConfigEntry thoughts = new ConfigEntry("PersonalThoughts");
        for (int i = 1; i <= 25; i++) {
            thoughts.add(new Request(thoughtHit(api.createThought(home, "T" + i, (byte) 1, false).getId().toString()), 0.5f));
        }
        results.add(thoughts);
    }

    /** A thought hit of the index, keyed by the thought's id. */
    private static PageEntry thoughtHit(final String id) {
        return new PageEntry() {
            public String getPageName() { return "PersonalThoughts"; }
            public String getName() { return id; }
            public String getDescription() { return null; }
            public String getPrefix() { return "Thought"; }
            public String[] getNames() { return new String[0]; }
            public Object getObject() { return null; }
            public TemplateValue getChild(String name) { return null; }
        };
    }

    private static void labels(Component component, List<Component> found) {
        if (component instanceof JLabel) {
            found.add(component);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                labels(child, found);
            }
        }
    }

    /** The texts of the labels the tab shows once the event queue has run what the panel queued. */
    private static List<String> shown(SearchPanel panel) throws Exception {
        for (int i = 0; i < 3; i++) {
            SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
        }
        List<Component> found = new ArrayList<Component>();
        labels(panel, found);
        List<String> texts = new ArrayList<String>();
        for (Component label : found) {
            texts.add(((JLabel) label).getText());
        }
        return texts;
    }

    private static void clickNextPage(SearchPanel panel) {
        List<Component> found = new ArrayList<Component>();
        labels(panel, found);
        for (Component label : found) {
            if (label.getClass().getSimpleName().equals("NextPageLabel")) {
                MouseEvent click = new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1);
                for (MouseListener listener : label.getMouseListeners()) {
                    listener.mouseClicked(click);
                }
                return;
            }
        }
        throw new AssertionError("no next-page arrow");
    }

    @Test
    public void theNextPageArrowShowsTheNextTenHitsAndTheLastPageTheRest() throws Exception {
        SearchPanel panel = new SearchPanel(null);
        panel.setSize(800, 600);
        panel.showResults(results);
        List<String> first = shown(panel);
        assertTrue(first.toString(), first.contains("Thoughts 1 to 10 of 25"));
        assertTrue(first.toString(), first.contains("T10") && !first.contains("T11"));

        clickNextPage(panel);
        shown(panel);
        clickNextPage(panel);
        List<String> last = shown(panel);
        assertTrue(last.toString(), last.contains("Thoughts 21 to 25 of 25"));
        assertEquals("21.", last.get(last.indexOf("T21") - 3));
        assertTrue(last.toString(), last.contains("T25") && !last.contains("T20"));
    }
}
