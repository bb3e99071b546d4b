package com.lorvoria.editlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.common.TextEvent;
import javax.swing.JTextPane;
import org.junit.Rule;
import org.junit.Test;

/** The notes editor's bean with a thought's note: loaded as the notes panel loads it, edited, and saved back through the brain. */
public class ELJBeanTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    @Test
    public void aNoteWithAListATableALinkAndAnImageIsEditedAndSavedBackWithAllOfThem() throws Exception {
        JTextPane pane = note.showNotes("<ul><li>tent</li></ul><table border=\"1\"><tr><td>stove</td></tr></table>"
                + "<p><a href=\"http://example.org/site\">site</a> <img src=\"file:///tmp/map.png\"></p>");
        pane.setCaretPosition(note.offsetOf("tent"));
        pane.replaceSelection("big ");
        assertTrue(note.editor().isDirty());

        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<ul><li>big tent</li></ul>"));
        assertTrue(saved, saved.contains("<td>stove</td>"));
        assertTrue(saved, saved.contains("<a href=\"http://example.org/site\">site</a> <img src=\"file:///tmp/map.png\">"));
    }

    @Test
    public void insertingHtmlAtTheCaretAsTheInsertDateCommandDoesPutsItThereAndUndoTakesTypingBack() throws Exception {
        JTextPane pane = note.showNotes("<p>Leave at noon</p><ul><li>tent</li></ul><table border=\"1\"><tr><td>stove</td></tr></table>");
        // in a paragraph, a list item and a table cell
        for (String at : new String[] {"noon", "tent", "stove"}) {
            pane.setCaretPosition(note.offsetOf(at));
            note.editor().insertHTMLAtCursor("<i>12:00</i>");
        }
        String html = note.editor().getDocument().replaceAll("\\s+", " ");
        assertTrue(html, html.contains("<p>Leave at <i>12:00</i>noon</p>"));
        assertTrue(html, html.contains("<li><i>12:00</i>tent</li>"));
        assertTrue(html, html.contains("<td><i>12:00</i>stove</td>"));

        pane.setCaretPosition(note.offsetOf("Leave"));
        pane.replaceSelection("We ");
        assertEquals(note.offsetOf("Leave") - 3, note.offsetOf("We Leave"));
        note.editor().raiseEvent(new TextEvent(this, 3, "", 0));
        assertEquals(-1, note.offsetOf("We "));
        assertEquals("Leave at 12:00noon", pane.getDocument().getText(note.offsetOf("Leave"), 18));
    }

    @Test
    public void boldAndLooseTextInsertedMidParagraphStayInThatParagraph() throws Exception {
        final JTextPane pane = note.showNotes("<p>Leave at noon</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setCaretPosition(note.offsetOf("at noon"));
            note.editor().insertHTMLAtCursor("<b>bold</b> text ");
        }});
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave <b>bold</b> text"));
    }

    @Test
    public void aNoteHoldingTagsTheCleanerDoesNotKnowOpensWithThemAndTheirText() throws Exception {
        // a custom element's name may hold a dot, as the cleaner's tag names may
        note.showNotes("<p>Leave <mark>at</mark> <my-card.v2>noon</my-card.v2></p><section><p>Pack the tent</p></section>");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave <mark>at</mark> <my-card.v2>noon</my-card.v2></p>"));
        assertTrue(saved, saved.contains("Pack the tent"));
    }

    @Test
    public void aNoteHoldingClipboardFragmentCommentsAfterADottedCapitalIOpensWithAllItsText() throws Exception {
        // the comments were found in a lower-cased copy, where U+0130 is two chars, and the note was cut one char late
        note.showNotes("<p>\u0130zmir <!--StartFragment-->trip<!--EndFragment--> today</p>");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>&#304;zmir trip today</p>"));
    }

    @Test
    public void textTypedAtTheStartOfAnUnknownTagsTextAndRightAfterItIsSaved() throws Exception {
        // the editor holds a tag it doesn't know as a start and an end mark
        note.showNotes("<p>Leave <mark>at</mark> noon</p>");
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            note.pane().setCaretPosition(note.offsetOf("at"));
            note.pane().replaceSelection("X");
            note.pane().setCaretPosition(note.offsetOf(" noon"));
            note.pane().replaceSelection("Y");
        }});
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave <mark>Xat</mark>Y noon</p>"));
    }
}
