package com.lorvoria.editlive.java2.editor.formatting;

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
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.LorvoriaEditorKit;
import java.io.File;
import java.util.Arrays;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Character formatting of a thought's note in the notes editor: each change joins the span's others, and is saved. */
public class CharacterFormattingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhoenixAPI api;
    private ThoughtId trip;
    private ELJBean editor;
    private HTMLPane pane;
    private DocumentModifier modifier;
    private LorvoriaEditorKit kit;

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

    private interface Job { void run() throws Exception; }

    /** On the Swing thread, where the editor's caret listeners run. */
    private void onSwing(final Job job) throws Exception {
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                job.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) throw failure[0];
    }

    private void showNotes(final String notes) throws Exception {
        api.replaceHTMLNotes(trip, notes, true, true);
        onSwing(() -> {
            editor.setDocument(NotesEditor.trimLines(api.getHTMLNotes(trip)));
            editor.clearUndos();
            pane = (HTMLPane) editor.getHTMLPane();
            modifier = editor.getDocumentModifier();
            kit = (LorvoriaEditorKit) pane.getEditorKit();
        });
    }

    private String savedNote() throws Exception {
        api.replaceHTMLNotes(trip, editor.getDocument(), true, true);
        return NotesEditor.extractBody(api.getHTMLNotes(trip)).replaceAll("\\s+", " ");
    }

    private int offsetOf(String text) throws Exception {
        Document doc = pane.getDocument();
        return doc.getText(0, doc.getLength()).indexOf(text);
    }

    private void select(String text) throws Exception {
        pane.select(offsetOf(text), offsetOf(text) + text.length());
    }

    @Test
    public void faceSizeColourAndUnderlineOnAWordAreSavedTogetherAndUnderlineComesOffAlone() throws Exception {
        showNotes("<p>Leave at noon today</p>");
        onSwing(() -> {
            select("noon");
            new FontFaceUtils("Arial").performAction(modifier, pane, kit);
            select("noon");
            new FontSizeUtils(new TextEvent(this, 20, "18pt", -1)).performAction(modifier, pane, kit);
            select("noon");
            new FontColorUtils("#ff0000").performAction(modifier, pane, kit);
            select("noon");
            new UnderlineUtils().performAction(modifier, pane, kit);
        });
        String saved = savedNote();
        assertTrue(saved, saved.contains("<p>Leave at <span style=\" font-family: Arial; font-size: 18pt; color: #ff0000;"
                + " text-decoration: underline;\">noon</span> today</p>"));

        onSwing(() -> {
            select("noon");
            new UnderlineUtils().performAction(modifier, pane, kit);
        });
        saved = savedNote();
        assertTrue(saved, saved.contains("<p>Leave at <span style=\" font-family: Arial; font-size: 18pt; color: #ff0000;\">noon</span> today</p>"));
    }

    @Test
    public void clearFormattingOfSelectedCellsTakesTheSpansColourAndTheBold() throws Exception {
        showNotes("<table border=\"1\"><tr><td><span style=\"color: #ff0000\">tent</span></td><td><b>2</b></td></tr></table>");
        onSwing(() -> {
            pane.getECaret().setSelectedCells(Arrays.asList(
                    ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(offsetOf("tent"))),
                    ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(offsetOf("2")))));
            RemoveFormattingAction.removeFormattingAction(modifier, pane, kit);
        });
        String saved = savedNote();
        assertTrue(saved, saved.contains("<tr><td>tent</td><td>2</td></tr>"));
    }
}
