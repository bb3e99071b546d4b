package com.lorvoria.editlive.java2.editor.trackchanges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.LorvoriaEditorKit;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.formatting.EmphaticStyleUtils;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;
import com.lorvoria.editlive.java2.editor.operation.OperationSerializer;
import com.lorvoria.editlive.java2.editor.operation.OperationUnserializer;
import com.lorvoria.editlive.java2.editor.table.TableAction;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.SwingUtilities;
import org.junit.Rule;
import org.junit.Test;

/** The notes editor's tracked changes commands on a thought's note, saved back. */
public class TrackChangesManagerTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    @Test
    public void rejectAllKeepsARowInsertedWhileTrackChangesIsOff() throws Exception {
        final ELJBean editor = note.editor();
        final HTMLPane pane = note.showNotes("<table border=\"1\"><tr><td>tent</td><td>2</td></tr></table>");
        final int tent = note.offsetOf("tent");

        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            // a row inserted below with track changes off (as it is unless the user turns it on), then reject all
            pane.setCaretPosition(tent);
            TableAction.insertRow((OperationManagerImpl) editor.getOperationManager(), pane, pane.getLorvoriaDocument(), 1, 1);
            editor.raiseEvent(new TextEvent(this, 316, null, -1));
        }});

        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<tr><td>tent</td><td>2</td></tr><tr><td></td><td></td></tr>"));
    }

    @Test
    public void boldTakenOffOrPutOnWhileTrackedIsReadBackAsTheSameChange() throws Exception {
        note.showNotes("<p><b>Leave</b> at noon</p>");

        // bold taken off: saved as the tag removed, read back and saved again, still removed
        String[] removal = toggleBoldTrackedSaveReadBackAndSaveAgain("Leave");
        assertEquals("<propertychange tag=\"b\" original=\"\"/>", removal[0]);
        assertEquals(removal[0], removal[1]);

        // bold put on: saved as the tag added, and so again after reading back
        String[] addition = toggleBoldTrackedSaveReadBackAndSaveAgain("noon");
        assertEquals("<propertychange tag=\"b\" new=\"\"/>", addition[0]);
        assertEquals(addition[0], addition[1]);
    }

    /**
     * Bold toggled on the word with track changes on; the change saved with its markers and read back in the note, then
     * saved again. Gives the property changes of both saves.
     */
    private String[] toggleBoldTrackedSaveReadBackAndSaveAgain(final String word) throws Exception {
        final ELJBean editor = note.editor();
        final HTMLPane pane = note.pane();
        final String[] saves = new String[2];
        NoteEditorRule.onSwing(() -> {
            OperationManagerImpl manager = (OperationManagerImpl) editor.getOperationManager();
            LorvoriaHTMLDocument doc = pane.getLorvoriaDocument();
            manager.enableTrackChanges();
            pane.select(note.offsetOf(word), note.offsetOf(word) + word.length());
            EmphaticStyleUtils.bold().performAction(editor.getDocumentModifier(), pane, (LorvoriaEditorKit) pane.getEditorKit(), false);

            Collection changes = manager.getOperationsInRange(0, doc.getLength());
            OperationManagerImpl.storeMarkerPositions(doc, changes);
            OperationManagerImpl.insertMarkers(doc, changes);
            String saved = OperationSerializer.serializeOperations("UTF-8", changes);
            saves[0] = propertyChanges(saved);
            for (Object change : changes) {
                manager.removeOperation((Operation) change);
            }
            OperationUnserializer reader = new OperationUnserializer(doc, null, "UTF-8");
            reader.parse(saved);
            saves[1] = propertyChanges(OperationSerializer.serializeOperations("UTF-8", reader.getOperations()));
        });
        return saves;
    }

    private static String propertyChanges(String trackChanges) {
        StringBuilder found = new StringBuilder();
        for (Matcher m = Pattern.compile("<propertychange[^>]*>").matcher(trackChanges); m.find();) {
            found.append(m.group());
        }
        return found.toString();
    }
}
