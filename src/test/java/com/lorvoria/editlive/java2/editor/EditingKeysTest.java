package com.lorvoria.editlive.java2.editor;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.formatting.EmphaticStyleUtils;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import org.junit.Rule;
import org.junit.Test;

/** A thought's note edited in the notes editor through its keys and commands, and saved back. */
public class EditingKeysTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    private HTMLPane pane;

    private void showNotes(String notes) throws Exception {
        pane = note.showNotes(notes);
    }

    /** On the event thread: the key goes to the pane's key listeners, then, unless one took it, to the pane's key binding. */
    private void press(final int modifiers, final int keyCode, final String typed) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            KeyEvent key = new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0L, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : pane.getKeyListeners()) {
                listener.keyPressed(key);
            }
            Object binding = key.isConsumed() ? null : pane.getInputMap().get(KeyStroke.getKeyStrokeForEvent(key));
            if (binding != null) {
                pane.getActionMap().get(binding).actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, ""));
            }
            if (typed != null) {
                pane.replaceSelection(typed);
            }
        }});
    }

    @Test
    public void enterAtTheEndOfAListItemStartsANewItemAndTabInATableCellSelectsTheNextCellAndTypesNoTab() throws Exception {
        showNotes("<ul><li>tent</li><li>stove</li></ul><table border=\"1\"><tr><td>pan</td><td>cup</td></tr></table>");
        pane.setCaretPosition(note.offsetOf("tent") + 4);
        press(0, KeyEvent.VK_ENTER, "pegs");
        pane.setCaretPosition(note.offsetOf("pan") + 2);
        press(0, KeyEvent.VK_TAB, "pot");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<ul><li>tent</li><li>pegs</li><li>stove</li></ul>"));
        assertTrue(saved, saved.contains("<tr><td>pan</td><td>pot</td></tr>"));
    }

    /** The caret's moves ask the pane's views, which are there once the pane is laid out and painted. */
    private void layOutAndPaint() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            pane.setSize(600, 400);
            pane.doLayout();
            pane.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
        }});
    }

    @Test
    public void homeAndEndOnALineHoldingLargerTextGoToTheEndsOfThatLine() throws Exception {
        showNotes("<p>small <span style=\"font-size:20pt\">BIG</span> words</p><p>next</p>");
        pane.setCaretPosition(note.offsetOf("words") + 2);
        layOutAndPaint();
        // the line's letters stand on one baseline; Home and End find the line by the caret's height there
        press(0, KeyEvent.VK_HOME, "[");
        press(0, KeyEvent.VK_END, "]");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>[small ") && saved.contains(" words]</p><p>next</p>"));
    }

    @Test
    public void textTypedRightAfterANoteIsOpenedGoesIntoItsBody() throws Exception {
        showNotes("<p>Leave at noon</p>");
        press(0, KeyEvent.VK_UNDEFINED, "Back ");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Back Leave at noon</p>"));
    }

    @Test
    public void arrowKeysOutOfATableCellGoToTheNextCellOrBlockAndPutNoParagraphInTheRow() throws Exception {
        showNotes("<ul><li>lid</li></ul><table border=\"1\"><tr><td>pan</td><td><b>cup</b></td></tr></table>");
        pane.setCaretPosition(note.offsetOf("pan") + 3);
        layOutAndPaint();
        press(0, KeyEvent.VK_RIGHT, "+");
        pane.setCaretPosition(note.offsetOf("pan"));
        layOutAndPaint();
        press(0, KeyEvent.VK_LEFT, "/");
        // below a table that ends the note a paragraph is made for the caret, and the kit is told of the move: the text
        // typed there is not bold
        pane.setCaretPosition(note.offsetOf("cup") + 1);
        layOutAndPaint();
        press(0, KeyEvent.VK_DOWN, "end");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<ul><li>lid/</li></ul><table border=\"1\"><tr><td>pan</td><td><b>+cup</b></td></tr></table><p>end</p>"));
    }

    @Test
    public void downIntoTheNextTableTakesAwayTheEmptyParagraphMadeBetweenTwoTables() throws Exception {
        showNotes("<table><tr><td>pan</td></tr></table><table><tr><td>cup</td></tr></table><p>End</p>");
        pane.setCaretPosition(note.offsetOf("pan") + 1);
        // the first Down makes a paragraph between the tables for the caret, the second goes on into the next table
        layOutAndPaint();
        press(0, KeyEvent.VK_DOWN, null);
        layOutAndPaint();
        press(0, KeyEvent.VK_DOWN, null);
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<table><tr><td>pan</td></tr></table><table><tr><td>cup</td></tr></table><p>End</p>"));
    }

    @Test
    public void upFromTheSecondOfTwoTablesStopsBetweenThem() throws Exception {
        showNotes("<p>Intro</p><table><tr><td>pan</td></tr></table><table><tr><td>cup</td></tr></table>");
        pane.setCaretPosition(note.offsetOf("cup") + 1);
        layOutAndPaint();
        press(0, KeyEvent.VK_UP, "lid");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<td>pan</td></tr></table><p>lid</p><table><tr><td>cup</td>"));
    }

    @Test
    public void leftOutOfATableGoesBeforeItAsUpDoes() throws Exception {
        showNotes("<p>Intro</p><table><tr><td>pan</td></tr></table><table><tr><td>cup</td></tr></table><p>End</p>");
        pane.setCaretPosition(note.offsetOf("cup"));
        layOutAndPaint();
        press(0, KeyEvent.VK_LEFT, "lid");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<td>pan</td></tr></table><p>lid</p><table><tr><td>cup</td>"));

        // leaving a table held in a cell: the caret went to a paragraph made below the inner table
        showNotes("<table border=\"1\"><tr><td>pan<table border=\"1\"><tr><td>cup</td></tr></table></td><td>lid</td></tr></table>");
        pane.setCaretPosition(note.offsetOf("cup"));
        layOutAndPaint();
        press(0, KeyEvent.VK_LEFT, "s");
        saved = note.savedNote();
        assertTrue(saved, saved.contains("<td>pan s<table border=\"1\"><tr><td>cup</td></tr></table></td><td>lid</td>"));
    }

    @Test
    public void leftFromTheStartOfARowGoesAfterATableEndingTheCellBeforeItAsUpDoes() throws Exception {
        showNotes("<table border=\"1\"><tr><td><table border=\"1\"><tr><td>cup</td></tr></table></td></tr>"
                + "<tr><td>lid</td></tr></table>");
        pane.setCaretPosition(note.offsetOf("lid"));
        layOutAndPaint();
        // the caret went to a paragraph made above the inner table, passing over all of it
        press(0, KeyEvent.VK_LEFT, "s");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<td><table border=\"1\"><tr><td>cup</td></tr></table><p>s</p></td></tr><tr><td>lid</td>"));
    }

    @Test
    public void leftAndUpAtTheStartOfTheBodyKeepTheCaretOutOfTheHiddenHead() throws Exception {
        showNotes("<p>Leave at noon</p><p>Back late</p>");
        pane.setCaretPosition(note.offsetOf("Back") + 1);
        layOutAndPaint();
        press(0, KeyEvent.VK_UP, null);
        press(0, KeyEvent.VK_LEFT, null);
        press(0, KeyEvent.VK_LEFT, null);
        press(0, KeyEvent.VK_UP, "To ");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>To Leave at noon</p><p>Back late</p>"));
    }

    @Test
    public void tabInTheLastCellOfATableEndingTheNoteAddsARowUndoneWithOneCtrlZ() throws Exception {
        String table = "<table border=\"1\"><tr><td>pan</td><td>cup</td></tr></table>";
        showNotes(table);
        pane.setCaretPosition(note.offsetOf("cup") + 3);
        // the table's Tab raises event 51 for the new row, then enters it; the text typed there is a step of its own
        press(0, KeyEvent.VK_TAB, null);
        press(0, KeyEvent.VK_UNDEFINED, "pot");
        String saved = note.savedNote();
        assertTrue(saved, saved.trim().equals("<table border=\"1\"><tr><td>pan</td><td>cup</td></tr><tr><td>pot</td><td></td></tr></table>"));
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, null);
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, null);
        saved = note.savedNote();
        assertTrue(saved, saved.trim().equals(table));
    }

    @Test
    public void enterInAListIsUndoneWithOneCtrlZ() throws Exception {
        showNotes("<ul><li>tent</li><li>stove</li></ul>");
        pane.setCaretPosition(note.offsetOf("tent") + 4);
        press(0, KeyEvent.VK_ENTER, null);
        // the list is written anew (its new copy put in, the old one taken out): one command, one undo
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, null);
        String saved = note.savedNote();
        assertTrue(saved, saved.trim().equals("<ul><li>tent</li><li>stove</li></ul>"));
    }

    @Test
    public void enterAtTheStartOfALaterParagraphOfAListItemLeavesTheCaretAtTheNewItemsStart() throws Exception {
        showNotes("<ul><li>tent<p>pegs</p></li><li>stove</li></ul>");
        pane.setCaretPosition(note.offsetOf("pegs"));
        // the split at a paragraph's start adds no line, so the caret is not moved past one
        press(0, KeyEvent.VK_ENTER, "X");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<ul><li>tent</li><li><p>Xpegs</p></li><li>stove</li></ul>"));
    }

    @Test
    public void deleteJoiningAParagraphIntoAListItemIsUndoneWithOneCtrlZ() throws Exception {
        String notes = "<ul><li>tent</li></ul><p>pegs</p>";
        showNotes(notes);
        pane.setCaretPosition(note.offsetOf("tent") + 4);
        press(0, KeyEvent.VK_DELETE, null);
        assertTrue(note.savedNote(), note.savedNote().contains("<li>tentpegs</li>"));
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, null);
        String saved = note.savedNote();
        assertTrue(saved, saved.trim().equals(notes));
    }

    @Test
    public void deleteAtTheEndOfAParagraphBeforeATableLeavesTheTableWhole() throws Exception {
        String notes = "<p>Leave</p><table border=\"1\"><tr><td>pan</td></tr></table>";
        showNotes(notes);
        pane.setCaretPosition(note.offsetOf("Leave") + 5);
        // as Backspace at the start of the cell, Delete joins no text across the table's edge
        press(0, KeyEvent.VK_DELETE, null);
        String saved = note.savedNote();
        assertTrue(saved, saved.trim().equals(notes));
    }

    @Test
    public void deleteOverASelectionAcrossTwoListItemsLeavesTheCaretWhereTheSelectionStarted() throws Exception {
        showNotes("<ul><li>apple</li><li>pear</li></ul>");
        pane.select(note.offsetOf("pple"), note.offsetOf("pear") + 3);
        // the items are joined after the text is taken out; what is typed next goes where the selection was
        press(0, KeyEvent.VK_DELETE, "X");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<ul><li>aXr</li></ul>"));
    }

    @Test
    public void textTypedOverASelectionAcrossTwoListItemsGoesOnWhereTheSelectionStarted() throws Exception {
        // joining the items takes out the newline in a change event, which does not move the caret
        showNotes("<ul><li>tent</li><li>pegs</li></ul>");
        pane.select(note.offsetOf("ent"), note.offsetOf("egs"));
        press(0, KeyEvent.VK_UNDEFINED, "o");
        press(0, KeyEvent.VK_UNDEFINED, "w");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<ul><li>towegs</li></ul>"));
    }

    @Test
    public void paragraphsPastedAtTheEndOfTheNoteAreUndoneWithOneCtrlZ() throws Exception {
        String notes = "<p>Leave</p><p>Back late</p>";
        showNotes(notes);
        pane.select(note.offsetOf("Leave"), note.offsetOf("late"));
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, null);
        pane.setCaretPosition(note.offsetOf("late") + 4);
        // the paste's last paragraph is taken off the note's end, as one edit of the paste
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_V, null);
        assertTrue(note.savedNote(), note.savedNote().contains("<p>Back late</p><p>Leave</p><p>Back&#160;</p>"));
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, null);
        String saved = note.savedNote();
        assertTrue(saved, saved.trim().equals(notes));
    }

    @Test
    public void textTypedAfterAPasteGoesIntoTheLastPastedBlock() throws Exception {
        showNotes("<p>Leave at noon</p><hr><p>Back</p>");
        pane.select(note.offsetOf("noon"), note.offsetOf("noon") + 4);
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, null);
        pane.setCaretPosition(note.offsetOf("Back"));
        // the rule's paragraph holds no newline, so the paste begins by ending it with one
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_V, null);
        press(0, KeyEvent.VK_UNDEFINED, "X");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<hr><p>noonXBack</p>"));

        showNotes("<h2>Title</h2><p>Leave</p><p>noon</p>");
        pane.select(note.offsetOf("Title"), note.offsetOf("Title") + 6);
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, null);
        pane.setCaretPosition(note.offsetOf("noon"));
        press(0, KeyEvent.VK_ENTER, null);
        String before = note.savedNote();
        // the heading joins the empty paragraph, whose newline ends it: no hidden line break follows the caret
        pane.setCaretPosition(note.offsetOf("noon") - 1);
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_V, null);
        press(0, KeyEvent.VK_UNDEFINED, "X");
        saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave</p><h2>TitleX</h2><p>noon</p>"));
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, null);
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, null);
        saved = note.savedNote();
        assertTrue(saved, saved.equals(before));
    }

    @Test
    public void tabInAListIndentsTheItemAndShiftTabTakesItBackAlsoAfterAltUpInTheNoteOpenedBefore() throws Exception {
        showNotes("<p>Leave at noon</p>");
        pane.setCaretPosition(note.offsetOf("noon") + 1);
        // Alt+Up selects the paragraph; the caret placed in the next note addresses characters again (the whole list
        // was nested in a new item)
        press(KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_UP, null);
        String notes = "<ul><li>tent</li><li>pegs</li></ul>";
        showNotes(notes);
        pane.setCaretPosition(note.offsetOf("pegs") + 2);
        press(0, KeyEvent.VK_TAB, null);
        String saved = note.savedNote();
        assertTrue(saved, saved.replaceAll("\\s+", "").contains("<li>tent<ul><li>pegs</li></ul></li>"));
        press(KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_TAB, null);
        saved = note.savedNote();
        assertTrue(saved, saved.trim().equals(notes));
    }

    @Test
    public void textCutWithTheKeysIsPastedElsewhereWithItsBold() throws Exception {
        showNotes("<p>Leave at <b>noon</b></p><p>Back late</p>");
        pane.select(note.offsetOf("at noon"), note.offsetOf("noon") + 4);
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_X, null);
        pane.setCaretPosition(note.offsetOf("late"));
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_V, null);
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave&#160;</p><p>Back at <b>noon</b>late</p>"));
    }

    @Test
    public void boldUndoneAndRedoneIsSavedWithItsText() throws Exception {
        showNotes("<p>Leave at noon</p>");
        pane.select(note.offsetOf("noon"), note.offsetOf("noon") + 4);
        EmphaticStyleUtils.bold().performAction(note.editor().getDocumentModifier(), pane, (LorvoriaEditorKit) pane.getEditorKit(), false);
        note.editor().raiseEvent(new TextEvent(this, 3, "", 0));
        assertTrue(note.savedNote().contains("<p>Leave at noon</p>"));
        note.editor().raiseEvent(new TextEvent(this, 2, "", 0));
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave at <b>noon</b></p>"));
    }

    @Test
    public void textTypedOverASelectionIsLinkedOnlyWhenTheSelectionEndsInTheLink() throws Exception {
        showNotes("<p>See <a href=\"http://example.invalid/\">site</a> now</p>");
        // the selection starts in the link, as a drag from there does; only its end lies outside
        pane.select(note.offsetOf("ite"), note.offsetOf("now") + 1);
        press(0, KeyEvent.VK_UNDEFINED, "X");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>See <a href=\"http://example.invalid/\">s</a>Xow</p>"));

        // a selection made with Shift+Left from the link's end holds only linked letters
        showNotes("<p>See <a href=\"http://example.invalid/\">site</a> now</p>");
        pane.setCaretPosition(note.offsetOf("site") + 4);
        layOutAndPaint();
        press(KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_LEFT, null);
        press(KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_LEFT, null);
        press(0, KeyEvent.VK_UNDEFINED, "ghts");
        saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>See <a href=\"http://example.invalid/\">sights</a> now</p>"));
    }

    @Test
    public void aParagraphMadeForTheCaretInOneNoteIsNotTakenOutOfTheNextNoteOpened() throws Exception {
        showNotes("<table><tr><td>pan</td></tr></table>");
        pane.setCaretPosition(note.offsetOf("pan"));
        layOutAndPaint();
        // Up from the first cell makes an empty paragraph above the table for the caret
        press(0, KeyEvent.VK_UP, null);
        showNotes("<p>Leave at noon</p><p>Back</p>");
        pane.setCaretPosition(note.offsetOf("noon") + 1);
        layOutAndPaint();
        press(0, KeyEvent.VK_RIGHT, null);
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave at noon</p><p>Back</p>"));
    }

    @Test
    public void deleteAtTheEndOfAListItemBeforeATableLeavesTheTableWhole() throws Exception {
        String notes = "<ul><li>tent</li></ul><table border=\"1\"><tr><td>pan</td></tr></table>";
        showNotes(notes);
        pane.setCaretPosition(note.offsetOf("tent") + 4);
        // the list's own Delete hands the key on to the pane's, which joins no text across the table's edge
        press(0, KeyEvent.VK_DELETE, null);
        String saved = note.savedNote();
        assertTrue(saved, saved.trim().equals(notes));
    }

    @Test(timeout = 60000)
    public void aListItemInACellOrAListThatIsTheWholeNoteSelectedWithAltUpAndDeletedIsUndoneAndRedoneExactly() throws Exception {
        // an item emptied gets an empty paragraph before its own comes out, so it is never left empty (the views of
        // a laid-out pane then stay whole); a whole note's only block is swapped for an empty paragraph by an edit
        // that must be ended before it is posted, or Ctrl+Z can't undo it
        String[][] cases = {
            {"<table border=\"1\"><tr><td><ul><li>tent</li><li>pegs</li></ul></td><td>cup</td></tr></table>", "1",
                "<ul><li>tent</li><li></li></ul>"},
            {"<ul><li>pegs</li><li>tent</li><li>stove</li></ul><p>End</p>", "1", "<ul><li></li><li>tent</li>"},
            {"<ul><li>pegs</li></ul>", "2", "<p></p>"}};
        for (String[] c : cases) {
            showNotes(c[0]);
            pane.setCaretPosition(note.offsetOf("pegs") + 2);
            layOutAndPaint();
            for (int i = 0; i < Integer.parseInt(c[1]); i++)
                press(KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_UP, null);
            press(0, KeyEvent.VK_DELETE, null);
            layOutAndPaint();
            String deleted = note.savedNote();
            assertTrue(deleted, deleted.contains(c[2]));
            press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, null);
            layOutAndPaint();
            String saved = note.savedNote();
            assertTrue(saved, saved.trim().equals(c[0]));
            press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Y, null);
            layOutAndPaint();
            saved = note.savedNote();
            assertTrue(saved, saved.equals(deleted));
        }
    }

    @Test(timeout = 60000)
    public void aFirstListItemBelowARuleEmptiedWithAltUpAndDeleteIsTakenOutByTheNextDelete() throws Exception {
        // a rule has no newline of its own, so the empty paragraph parsed in for the item brings one with it; the
        // removal must follow both characters, or the item's paragraph is left with no text and Delete can't take it
        String notes = "<hr><ul><li>pegs</li><li>tent</li></ul><p>End</p>";
        showNotes(notes);
        pane.setCaretPosition(note.offsetOf("pegs") + 2);
        layOutAndPaint();
        press(KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_UP, null);
        press(0, KeyEvent.VK_DELETE, null);
        layOutAndPaint();
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<hr><ul><li></li><li>tent</li></ul><p>End</p>"));
        press(0, KeyEvent.VK_DELETE, null);
        layOutAndPaint();
        saved = note.savedNote();
        assertTrue(saved, saved.contains("<hr><ul><li>tent</li></ul><p>End</p>"));
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, null);
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, null);
        layOutAndPaint();
        saved = note.savedNote();
        assertTrue(saved, saved.trim().equals(notes));
    }

    @Test
    public void deleteInAnEmptyParagraphBeforeAHeadingInABlockEndingTheNoteIsUndoneAndRedoneExactly() throws Exception {
        // the heading's block goes and the heading takes the empty paragraph's place: the newline taken out with it is
        // the empty paragraph's, not the one at the end of the note (the delete threw and left nothing to undo)
        showNotes("<p>tent</p><blockquote><h2>pegs</h2></blockquote>");
        pane.setCaretPosition(note.offsetOf("tent") + 4);
        press(0, KeyEvent.VK_ENTER, null);
        String before = note.savedNote();
        press(0, KeyEvent.VK_DELETE, null);
        String deleted = note.savedNote();
        assertTrue(deleted, deleted.trim().equals("<p>tent</p><h2>pegs</h2>"));
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, null);
        String saved = note.savedNote();
        assertTrue(saved, saved.equals(before));
        press(KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_Y, null);
        saved = note.savedNote();
        assertTrue(saved, saved.equals(deleted));
    }

    @Test
    public void textTypedAtTheStartOfABlockRightAfterARuleThatEndsAQuoteGoesIn() throws Exception {
        showNotes("<blockquote><p>Pack</p><hr></blockquote><p>tent</p>");
        pane.setCaretPosition(note.offsetOf("tent"));
        press(0, KeyEvent.VK_UNDEFINED, "big ");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<hr></blockquote><p>big tent</p>"));
    }
}
