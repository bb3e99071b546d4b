package com.lorvoria.editlive.java2.editor.formatting;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.LorvoriaEditorKit;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;

/** Character formatting of a thought's note in the notes editor: each change joins the span's others, and is saved. */
public class CharacterFormattingTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    private HTMLPane pane;
    private DocumentModifier modifier;
    private LorvoriaEditorKit kit;

    private void showNotes(String notes) throws Exception {
        pane = note.showNotes(notes);
        modifier = note.editor().getDocumentModifier();
        kit = (LorvoriaEditorKit) pane.getEditorKit();
    }

    private void select(String text) throws Exception {
        pane.select(note.offsetOf(text), note.offsetOf(text) + text.length());
    }

    @Test
    public void faceSizeColourAndUnderlineOnAWordAreSavedTogetherAndUnderlineComesOffAlone() throws Exception {
        showNotes("<p>Leave at noon today</p>");
        NoteEditorRule.onSwing(() -> {
            select("noon");
            new FontFaceUtils("Arial").performAction(modifier, pane, kit);
            select("noon");
            new FontSizeUtils(new TextEvent(this, 20, "18pt", -1)).performAction(modifier, pane, kit);
            select("noon");
            new FontColorUtils("#ff0000").performAction(modifier, pane, kit);
            select("noon");
            new UnderlineUtils().performAction(modifier, pane, kit);
        });
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave at <span style=\" font-family: Arial; font-size: 18pt; color: #ff0000;"
                + " text-decoration: underline;\">noon</span> today</p>"));

        NoteEditorRule.onSwing(() -> {
            select("noon");
            new UnderlineUtils().performAction(modifier, pane, kit);
        });
        saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave at <span style=\" font-family: Arial; font-size: 18pt; color: #ff0000;\">noon</span> today</p>"));
    }

    @Test
    public void aFontChosenAtTheCaretAfterColouredTextIsSavedWithTheTextTypedNext() throws Exception {
        showNotes("<p>Leave at noon</p>");
        NoteEditorRule.onSwing(() -> {
            select("noon");
            new FontColorUtils("#ff0000").performAction(modifier, pane, kit);
            // the caret at the end of the line, after the red word, nothing selected
            pane.setCaretPosition(note.offsetOf("noon") + "noon".length());
            new FontFaceUtils("Arial").performAction(modifier, pane, kit);
            pane.replaceSelection(" today");
        });
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("noon</span><span style=\" color: #ff0000; font-family: Arial;\"> today</span></p>"));
    }

    @Test
    public void clearFormattingOfEveryCellTakesTheSpansColourTheBoldAndTheTables() throws Exception {
        showNotes("<table border=\"3\" cellpadding=\"4\"><tr><td colspan=\"2\"><span style=\"color: #ff0000\">tent</span></td></tr>"
                + "<tr><td><b>2</b></td><td>3</td></tr></table>");
        NoteEditorRule.onSwing(() -> {
            // every cell selected, the joined cell filling two places of the grid: the table is cleared too
            pane.getECaret().setSelectedCells(Arrays.asList(
                    ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("tent"))),
                    ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("2"))),
                    ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("3")))));
            RemoveFormattingAction.removeFormattingAction(modifier, pane, kit);
        });
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<table border=\"1\" cellpadding=\"0\"><tr><td colspan=\"2\">tent</td></tr><tr><td>2</td><td>3</td></tr>"));
    }
}
