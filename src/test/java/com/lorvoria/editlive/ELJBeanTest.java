package com.lorvoria.editlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.lorvoria.editlive.common.TextEvent;
import java.io.File;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The notes editor's bean with a thought's note: loaded as the notes panel loads it, edited, and saved back through the brain. */
public class ELJBeanTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhoenixAPI api;
    private ThoughtId trip;
    private ELJBean editor;

    @Before
    public void openNewBrainAndTheEditor() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        trip = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false).getId();
        editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and these do not run
        assumeFalse(editor.isCrippled());
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
    }

    private JTextPane showNotes(String notes) throws Exception {
        api.replaceHTMLNotes(trip, notes, true, true);
        editor.setDocument(NotesEditor.trimLines(api.getHTMLNotes(trip)));
        editor.clearUndos();
        return editor.getHTMLPane();
    }

    private int offsetOf(String text) throws Exception {
        Document doc = editor.getHTMLPane().getDocument();
        return doc.getText(0, doc.getLength()).indexOf(text);
    }

    @Test
    public void aNoteWithAListATableALinkAndAnImageIsEditedAndSavedBackWithAllOfThem() throws Exception {
        JTextPane pane = showNotes("<ul><li>tent</li></ul><table border=\"1\"><tr><td>stove</td></tr></table>"
                + "<p><a href=\"http://example.org/site\">site</a> <img src=\"file:///tmp/map.png\"></p>");
        pane.setCaretPosition(offsetOf("tent"));
        pane.replaceSelection("big ");
        assertTrue(editor.isDirty());

        api.replaceHTMLNotes(trip, editor.getDocument(), true, true);
        String saved = NotesEditor.extractBody(api.getHTMLNotes(trip)).replaceAll("\\s+", " ");
        assertTrue(saved, saved.contains("<ul><li>big tent</li></ul>"));
        assertTrue(saved, saved.contains("<td>stove</td>"));
        assertTrue(saved, saved.contains("<a href=\"http://example.org/site\">site</a> <img src=\"file:///tmp/map.png\">"));
    }

    @Test
    public void insertingHtmlAtTheCaretAsTheInsertDateCommandDoesPutsItThereAndUndoTakesTypingBack() throws Exception {
        JTextPane pane = showNotes("<p>Leave at noon</p><ul><li>tent</li></ul><table border=\"1\"><tr><td>stove</td></tr></table>");
        // in a paragraph, a list item and a table cell
        for (String at : new String[] {"noon", "tent", "stove"}) {
            pane.setCaretPosition(offsetOf(at));
            editor.insertHTMLAtCursor("<i>12:00</i>");
        }
        String html = editor.getDocument().replaceAll("\\s+", " ");
        assertTrue(html, html.contains("<p>Leave at <i>12:00</i>noon</p>"));
        assertTrue(html, html.contains("<li><i>12:00</i>tent</li>"));
        assertTrue(html, html.contains("<td><i>12:00</i>stove</td>"));

        pane.setCaretPosition(offsetOf("Leave"));
        pane.replaceSelection("We ");
        assertEquals(offsetOf("Leave") - 3, offsetOf("We Leave"));
        editor.raiseEvent(new TextEvent(this, 3, "", 0));
        assertEquals(-1, offsetOf("We "));
        assertEquals("Leave at 12:00noon", pane.getDocument().getText(offsetOf("Leave"), 18));
    }
}
