package com.lorvoria.editlive.java2.editor.editorActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import javax.swing.KeyStroke;
import org.junit.Rule;
import org.junit.Test;

/** Alt+Up selects the element around the caret; Alt+Right and Shift+Alt+Right go on to the next one on that level. */
public class DepthMovesTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    private HTMLPane pane;

    /** On the event thread: the key's binding in the pane, run as the pane runs it. */
    private void press(final int modifiers, final int keyCode) throws Exception {
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() {
            Object binding = pane.getInputMap().get(KeyStroke.getKeyStroke(keyCode, modifiers));
            pane.getActionMap().get(binding).actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, ""));
        }});
    }

    @Test
    public void altRightAfterAltUpSelectsTheNextListItem() throws Exception {
        pane = note.showNotes("<ul><li>tent</li><li>stove</li><li>pegs</li></ul>");
        pane.setCaretPosition(note.offsetOf("tent") + 1);
        press(KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_UP);
        press(KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_RIGHT);
        assertEquals("stove", pane.getSelectedText().trim());
    }

    @Test
    public void shiftAltRightTwiceAddsTheNextTwoListItems() throws Exception {
        pane = note.showNotes("<ul><li>tent</li><li>stove</li><li>pegs</li><li>lamp</li><li>rope</li></ul>");
        pane.setCaretPosition(note.offsetOf("tent") + 1);
        press(KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_UP);
        press(KeyEvent.ALT_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_RIGHT);
        press(KeyEvent.ALT_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_RIGHT);
        assertEquals("tent\nstove\npegs", pane.getSelectedText().trim());
    }

    @Test
    public void altLeftAtTheStartOfANoteKeepsTheCaretInTheBody() throws Exception {
        pane = note.showNotes("<p>Leave at noon</p>");
        pane.setCaretPosition(note.offsetOf("Leave"));
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() {
            pane.setSize(600, 400);
            pane.doLayout();
            pane.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
        }});
        // on the characters' level Alt+Left moves as Left does, asking the laid-out views: the text typed next is kept
        press(KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_LEFT);
        pane.replaceSelection("Back ");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Back Leave at noon</p>"));
    }
}
