package com.lorvoria.editlive.java2.editor.trackchanges;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;
import com.lorvoria.editlive.java2.editor.table.TableAction;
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
}
