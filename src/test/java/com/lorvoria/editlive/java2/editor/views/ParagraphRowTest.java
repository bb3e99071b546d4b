package com.lorvoria.editlive.java2.editor.views;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.awt.Rectangle;
import org.junit.Rule;
import org.junit.Test;

/** The lines of a thought's note, as the notes editor lays them out. */
public class ParagraphRowTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    @Test
    public void aShortNoteInATallEditorKeepsItsLinesTogether() throws Exception {
        final HTMLPane pane = note.showNotes("<p>tent</p><p>stove</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            int noteHeight = pane.getPreferredSize().height;
            pane.setSize(400, 3 * noteHeight); // the editor is taller than the note
            Rectangle stove = pane.modelToView(note.offsetOf("stove"));
            // the second line lies within the note's own height: the rows are not stretched over the editor
            assertTrue(stove + " in " + noteHeight, stove.y + stove.height <= noteHeight);
        }});
    }

    @Test
    public void theTextAfterALeftFloatedBoxRunsBesideIt() throws Exception {
        final HTMLPane pane = note.showNotes("<div style=\"float:left;width:100px\">box</div><p>fox jumps</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(400, 300);
            Rectangle fox = pane.modelToView(note.offsetOf("fox"));
            Rectangle box = NoteEditorRule.boundsOf(DivView.class, pane.getUI().getRootView(pane), new Rectangle(0, 0, 400, 300));
            // the paragraph's first line sits beside the box, not over it
            assertTrue(fox + " beside " + box, fox.y < box.y + box.height && fox.x >= box.x + box.width);
        }});
    }
}
