package com.lorvoria.editlive.java2.editor.htmlreader;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import org.junit.Rule;
import org.junit.Test;

/** A thought's note read into the notes editor and saved back. */
public class LorvoriaHTMLReaderTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    @Test
    public void aCommentAfterBoldTextInAParagraphIsKept() throws Exception {
        note.showNotes("<p>Leave <b>at</b> noon <!-- by car --> sharp</p>");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave <b>at</b> noon<!-- by car --> sharp</p>"));
    }

    @Test
    public void anEmptyBookmarkIsKept() throws Exception {
        note.showNotes("<p>Leave <a name=\"noon\"></a>at noon</p>");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("name=\"noon\""));
    }
}
