package com.evnorex.personal.search.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.search.content.SearchFilter;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.query.result.Request;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JLabel;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A search hit as the results tab shows it: the thought's parents, its title and a summary. */
public class SearchResultPanelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Thought plan;

    @Before
    public void openNewBrainWithAThoughtUnderAProject() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        Thought project = api.createThought(api.getThought(api.getHomeThoughtID()), "Project", (byte) 1, false);
        plan = api.createThought(project, "Alpha plan", (byte) 1, false);
        // as a note is saved after an HTML paste (the pasted rule stands in its head), an imported page's rules in its body
        api.replaceHTMLNotes(plan.getId(), "<html><head><style>.Note { color: red }</style></head><body><style>p { margin: 0 }</style><p>Ask Bob &amp; "
                + "<span class=\"Note\">Ann</span></p></body></html>", true, true);
    }

    /** An index hit of the given type (its prefix) and key, with a ThoughtID field when it belongs to a thought. */
    private static PageEntry hit(final String type, final String key, final String thoughtId) {
        return new PageEntry() {
            public String getPageName() { return "Note".equals(type) ? "PersonalContent" : "PersonalThoughts"; }
            public String getName() { return key; }
            public String getDescription() { return null; }
            public String getPrefix() { return type; }
            public String[] getNames() { return new String[0]; }
            public Object getObject() { return null; }
            public TemplateValue getChild(String name) {
                try {
                    return "ThoughtID".equals(name) && thoughtId != null ? new TemplateValue(name, thoughtId) : null;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    private static List<String> texts(Component component, List<String> texts) {
        if (component instanceof JLabel) {
            texts.add(((JLabel) component).getText());
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                texts(child, texts);
            }
        }
        return texts;
    }

    @Test
    public void aThoughtHitShowsItsParentThenItsTitleAndItsScore() {
        Request thoughtHit = new Request(hit("Thought", plan.getId().toString(), null), 0.8f);
        List<String> shown = texts(new SearchResultPanel(1, null, thoughtHit, 700), new ArrayList<String>());

        assertEquals("[1., Project,  > , Alpha plan]", shown.subList(0, 4).toString());
        assertTrue(shown.get(4), shown.get(4).endsWith("80%"));
    }

    @Test
    public void aNoteHitIsSummedUpByTheTextOfTheNotesNotTheirHtml() {
        Request noteHit = new Request(hit("Note", "7", plan.getId().toString()), new SearchFilter(null), 0.5f);
        List<String> shown = texts(new SearchResultPanel(1, null, noteHit, 700), new ArrayList<String>());

        assertEquals("Alpha plan", shown.get(3));
        assertEquals("<html><div style='width:634px'>Ask Bob &amp; Ann</div></html>", shown.get(4));
    }
}
