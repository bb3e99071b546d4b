package com.lorvoria.editlive.java2.editor.lists;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.common.ElementUtils;
import java.io.File;
import java.util.Arrays;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Lists made, switched, indented and ended in a thought's note through the list commands, and saved back. */
public class ListActionsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhoenixAPI api;
    private ThoughtId trip;
    private ELJBean editor;
    private HTMLPane pane;

    @Before
    public void openANoteWithParagraphsInTheEditor() throws Throwable {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        trip = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false).getId();
        api.replaceHTMLNotes(trip, "<p>tent</p><p>stove</p><p>pan</p>", true, true);
        editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and these do not run
        assumeFalse(editor.isCrippled());
        onSwingThread(() -> editor.setDocument(NotesEditor.trimLines(api.getHTMLNotes(trip))));
        pane = (HTMLPane) editor.getHTMLPane();
    }

    private interface Step { void run() throws Exception; }

    /** The pane is driven on the Swing thread, where its caret listeners run (as EditingKeysTest presses keys). */
    private static void onSwingThread(Step step) throws Throwable {
        Throwable[] failure = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> { try { step.run(); } catch (Throwable t) { failure[0] = t; } });
        if (failure[0] != null) throw failure[0];
    }

    private int offsetOf(String text) throws Exception {
        Document doc = pane.getDocument();
        return doc.getText(0, doc.getLength()).indexOf(text);
    }

    private String savedNote() throws Exception {
        api.replaceHTMLNotes(trip, editor.getDocument(), true, true);
        return NotesEditor.extractBody(api.getHTMLNotes(trip)).replaceAll("\\s+", "");
    }

    @Test
    public void paragraphsBecomeABulletedListThenNumberedWithAnItemIndentedAndOutdented() throws Throwable {
        onSwingThread(() -> {
            pane.select(offsetOf("tent"), offsetOf("pan") + 2);
            ListActions.listAction(pane, 1);
            assertTrue(savedNote(), savedNote().contains("<ul><li>tent</li><li>stove</li><li>pan</li></ul>"));

            pane.select(offsetOf("tent"), offsetOf("pan") + 2);
            ListActions.listAction(pane, 0);
            pane.select(offsetOf("stove"), offsetOf("pan") + 2);
            ListActions.tabPressed(pane);
            String saved = savedNote();
            assertTrue(saved, saved.contains("<ol><li>tent<ol><li>stove</li><li>pan</li></ol></li></ol>"));

            pane.setCaretPosition(offsetOf("pan"));
            ListActions.shiftTabPressed(pane);
            saved = savedNote();
            assertTrue(saved, saved.contains("<ol><li>tent<ol><li>stove</li></ol></li><li>pan</li></ol>"));
        });
    }

    @Test
    public void enterOnAnEmptyLastItemEndsTheListWithAParagraph() throws Throwable {
        onSwingThread(() -> {
            pane.select(offsetOf("tent"), offsetOf("stove") + 2);
            ListActions.listAction(pane, 1);
            pane.setCaretPosition(offsetOf("stove") + 5);
            ListActions.enterPressed(pane);
            ListActions.enterPressed(pane);
            pane.replaceSelection("cup");
            String saved = savedNote();
            assertTrue(saved, saved.contains("<ul><li>tent</li><li>stove</li></ul><p>cup</p><p>pan</p>"));
        });
    }

    @Test
    public void eachSelectedCellOfPartOfATableBecomesItsOwnList() throws Throwable {
        onSwingThread(() -> {
            editor.setDocument("<table border=\"1\"><tr><td>tent</td><td>stove</td></tr><tr><td>pan</td><td>cup</td></tr></table>");
            pane.getECaret().setSelectedCells(Arrays.asList(
                    ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(offsetOf("tent"))),
                    ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(offsetOf("stove")))));
            ListActions.listAction(pane, 1);
            String saved = savedNote();
            assertTrue(saved, saved.contains("<tr><td><ul><li>tent</li></ul></td><td><ul><li>stove</li></ul></td></tr><tr><td>pan</td><td>cup</td></tr>"));
        });
    }
}
