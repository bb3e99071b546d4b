package com.lorvoria.editlive.java2.editor.hyperlink;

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
import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.io.File;
import java.util.Collections;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** A hyperlink put on selected text of a thought's note, edited and removed as the link dialog's OK does, and saved. */
public class HyperLinkUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhoenixAPI api;
    private ThoughtId trip;
    private ELJBean editor;
    private HTMLPane pane;

    private int offsetOf(String text) throws Exception {
        Document doc = pane.getDocument();
        return doc.getText(0, doc.getLength()).indexOf(text);
    }

    private String savedNote() throws Exception {
        api.replaceHTMLNotes(trip, editor.getDocument(), true, true);
        return NotesEditor.extractBody(api.getHTMLNotes(trip)).replaceAll("\\s+", " ");
    }

    @Test
    public void aLinkPutOnSelectedTextIsEditedAtTheCaretAndRemovedAndEachStateIsSaved() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        api = PhoenixAPI.getInstance();
        trip = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false).getId();
        editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
        api.replaceHTMLNotes(trip, "<p>Book the site now</p>", true, true);
        editor.setDocument(NotesEditor.trimLines(api.getHTMLNotes(trip)));
        pane = (HTMLPane) editor.getHTMLPane();

        pane.select(offsetOf("site"), offsetOf("site") + 4);
        HyperLinkUtils.applyHyperlink(editor.getDocumentModifier(), pane, Collections.singletonMap("href", "http://example.org/a"), "site");
        assertTrue(savedNote(), savedNote().contains("<p>Book the <a href=\"http://example.org/a\">site</a> now</p>"));

        // the dialog opens on the whole link around the caret, and OK puts its address and text there
        pane.setCaretPosition(offsetOf("site") + 2);
        HyperLinkUtils.selectHyperlinkAtCursor(pane);
        assertEquals("site", pane.getSelectedText());
        HyperLinkUtils.applyHyperlink(editor.getDocumentModifier(), pane, Collections.singletonMap("href", "http://example.org/b"), "camp site");
        assertTrue(savedNote(), savedNote().contains("<p>Book the <a href=\"http://example.org/b\">camp site</a> now</p>"));

        pane.setCaretPosition(offsetOf("camp") + 1);
        HyperLinkUtils.removeHyperlink(editor.getDocumentModifier(), pane);
        assertTrue(savedNote(), savedNote().contains("<p>Book the camp site now</p>"));
    }
}
