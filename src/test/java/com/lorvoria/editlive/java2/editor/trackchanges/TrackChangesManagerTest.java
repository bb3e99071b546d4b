package com.lorvoria.editlive.java2.editor.trackchanges;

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
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;
import com.lorvoria.editlive.java2.editor.table.TableAction;
import java.io.File;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The notes editor's tracked changes commands on a thought's note, saved back. */
public class TrackChangesManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void rejectAllKeepsARowInsertedWhileTrackChangesIsOff() throws Exception {
        MainFrame.settings = new Settings((Object) null);
        MainFrame.userSettings = new UserSettings(null);
        assertTrue(new BrainDatabase(null).openBrain(new File(folder.getRoot(), "Work").getPath(), "Work", true));
        PhoenixAPI api = PhoenixAPI.getInstance();
        ThoughtId trip = api.createThought(api.getThought(api.getHomeThoughtID()), "Trip", (byte) 1, false).getId();
        api.replaceHTMLNotes(trip, "<table border=\"1\"><tr><td>tent</td><td>2</td></tr></table>", true, true);
        final ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
        editor.setDocument(NotesEditor.trimLines(api.getHTMLNotes(trip)));
        final HTMLPane pane = (HTMLPane) editor.getHTMLPane();
        Document doc = pane.getDocument();
        final int tent = doc.getText(0, doc.getLength()).indexOf("tent");

        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            // a row inserted below with track changes off (as it is unless the user turns it on), then reject all
            pane.setCaretPosition(tent);
            TableAction.insertRow((OperationManagerImpl) editor.getOperationManager(), pane, pane.getLorvoriaDocument(), 1, 1);
            editor.raiseEvent(new TextEvent(this, 316, null, -1));
        }});

        api.replaceHTMLNotes(trip, editor.getDocument(), true, true);
        String saved = NotesEditor.extractBody(api.getHTMLNotes(trip)).replaceAll("\\s+", " ");
        assertTrue(saved, saved.contains("<tr><td>tent</td><td>2</td></tr><tr><td></td><td></td></tr>"));
    }
}
