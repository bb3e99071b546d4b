package com.lorvoria.editlive.java2.editor.htmlreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.awt.Rectangle;
import org.junit.Rule;
import org.junit.Test;

/** A thought's note read into the notes editor and saved back. */
public class LorvoriaHTMLReaderTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    @Test
    public void aCommentIsKeptWhereItStandsInAParagraphLinkOrBoldText() throws Exception {
        note.showNotes("<p>Leave <b>at</b> noon <!-- by car --> sharp</p>");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p>Leave <b>at</b> noon<!-- by car --> sharp</p>"));
        // in a paragraph whose style sets its font, as Word and web pages write them
        note.showNotes("<p style=\"font-family: Arial\">Leave <!-- by car --> at noon</p>");
        saved = note.savedNote();
        assertTrue(saved, saved.contains("Leave<!-- by car --> at noon</p>"));
        // inside a link, which stays one link
        note.showNotes("<p>Leave <a href=\"x.html\">at <!-- by car --> noon</a> sharp</p>");
        saved = note.savedNote();
        assertTrue(saved, saved.contains("<a href=\"x.html\">at<!-- by car --> noon</a> sharp</p>"));
        // saved and opened again, the space after the comment stays in the bold text
        note.showNotes("<p>Leave <b><i>at <!-- by car --> noon</i></b> sharp</p>");
        note.showNotes(note.savedNote());
        saved = note.savedNote();
        assertTrue(saved, saved.contains("<b><i>at<!-- by car --> noon</i></b> sharp</p>"));
    }

    @Test
    public void anEmptyBookmarkIsKept() throws Exception {
        note.showNotes("<p>Leave at noon<a name=\"noon\"></a> sharp</p>");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("name=\"noon\""));
        // right after a word: opened and saved again, the bookmark keeps its place and the text gains no space
        note.showNotes(saved);
        assertEquals(saved, note.savedNote());
    }

    @Test
    public void theTextAfterAMapStaysInItsParagraph() throws Exception {
        note.showNotes("<p>See <map name=\"m\"><area href=\"a.html\" shape=\"rect\" coords=\"0,0,9,9\"></map>beside it</p><p>Next</p>");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("</map>beside it</p><p>Next</p>"));
    }

    @Test
    public void aRuleEndingTheLastListItemOfTheNoteIsKept() throws Exception {
        note.showNotes("<ul><li>one</li><li>two<hr></li></ul>");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<li>two<hr></li></ul>"));
    }

    @Test
    public void theLinesOfAPreShowOneUnderAnotherAndAreSavedInOnePre() throws Exception {
        final HTMLPane pane = note.showNotes("<pre>one\ntwo\nthree</pre>");
        final Rectangle[] lines = new Rectangle[3];
        NoteEditorRule.onSwing(new NoteEditorRule.Job() { public void run() throws Exception {
            pane.setSize(400, pane.getPreferredSize().height);
            lines[0] = pane.modelToView(note.offsetOf("one"));
            lines[1] = pane.modelToView(note.offsetOf("two"));
            lines[2] = pane.modelToView(note.offsetOf("three"));
        }});
        assertTrue(lines[0] + " " + lines[1], lines[0].y < lines[1].y);
        assertTrue(lines[1] + " " + lines[2], lines[1].y < lines[2].y);
        String html = note.editor().getDocument();
        assertTrue(html, html.contains("<pre>one\ntwo\nthree</pre>"));
    }

    @Test
    public void aNoteWithAScriptInAHeadingOpens() throws Exception {
        note.showNotes("<h2>Trip <script>var x = 1;</script></h2><p>tent</p>");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<h2>Trip") && saved.endsWith("<p>tent</p>"));
    }

    @Test
    public void aLinkAroundAFieldAfterBoldTextIsSavedOnce() throws Exception {
        note.showNotes("<p><b>Pack</b><a href=\"list.html\"><textarea name=\"kit\">tent</textarea></a> today</p>");
        String saved = note.savedNote();
        assertTrue(saved, saved.contains("<p><b>Pack</b><a href=\"list.html\"><textarea name=\"kit\">"));
        // opened and saved again, no linked space comes before the field
        note.showNotes(saved);
        assertEquals(saved, note.savedNote());
    }
}
