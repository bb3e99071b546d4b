package com.lorvoria.editlive.java2.editor.hyperlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import java.util.Collections;
import org.junit.Test;
import org.junit.Rule;

/** A hyperlink put on selected text of a thought's note, edited and removed as the link dialog's OK does, and saved. */
public class HyperLinkUtilsTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    @Test
    public void aLinkPutOnSelectedTextIsEditedAtTheCaretAndRemovedAndEachStateIsSaved() throws Exception {
        HTMLPane pane = note.showNotes("<p>Book the site now</p>");
        DocumentModifier modifier = note.editor().getDocumentModifier();

        pane.select(note.offsetOf("site"), note.offsetOf("site") + 4);
        HyperLinkUtils.applyHyperlink(modifier, pane, Collections.singletonMap("href", "http://example.org/a"), "site");
        assertTrue(note.savedNote(), note.savedNote().contains("<p>Book the <a href=\"http://example.org/a\">site</a> now</p>"));

        // the dialog opens on the whole link around the caret, and OK puts its address and text there
        pane.setCaretPosition(note.offsetOf("site") + 2);
        HyperLinkUtils.selectHyperlinkAtCursor(pane);
        assertEquals("site", pane.getSelectedText());
        HyperLinkUtils.applyHyperlink(modifier, pane, Collections.singletonMap("href", "http://example.org/b"), "camp site");
        assertTrue(note.savedNote(), note.savedNote().contains("<p>Book the <a href=\"http://example.org/b\">camp site</a> now</p>"));

        pane.setCaretPosition(note.offsetOf("camp") + 1);
        HyperLinkUtils.removeHyperlink(modifier, pane);
        assertTrue(note.savedNote(), note.savedNote().contains("<p>Book the camp site now</p>"));
    }

    @Test
    public void aLinkWhoseScreenTipEndsInAServerTagsPercentSignIsSavedWithTheNote() throws Exception {
        note.showNotes("<p>Book the <a href=\"http://example.org/a\" title=\"fee &lt;%5%\">site</a> now</p>");
        // the writer's end-of-value test looked one character past the last '%' for a closing '>',
        // the save threw and the editor handed back no document (the notes panel then deletes the note)
        assertTrue(note.savedNote().contains("title=\"fee <%5%\">site</a> now</p>"));
    }

    @Test
    public void aLinkWhoseScreenTipEndsInAPhpBlocksStartCutShortIsSavedWithTheNote() throws Exception {
        note.showNotes("<p>Book the <a href=\"http://example.org/a\" title=\"fee 5&lt;?\">site</a> now</p>");
        // the writer's start-of-PHP-block test looked for "php" past the value's end
        assertTrue(note.savedNote().contains("title=\"fee 5&#60;?\">site</a> now</p>"));
    }

    @Test
    public void aLinkWhoseScreenTipHoldsAPhpBlockIsSavedWithTheBlockAsTyped() throws Exception {
        note.showNotes("<p>Book the <a href=\"http://example.org/b\" title=\"&lt;?php if ($a &gt; 1) echo 1; ?&gt;\">site</a> now</p>");
        // the '>' inside the block was escaped, where the other markup characters are kept in an ASP or PHP block
        assertTrue(note.savedNote(), note.savedNote().contains("title=\"<?php if ($a > 1) echo 1; ?>\">site</a>"));
    }

    @Test
    public void aLinkOverPlainAndBoldTextIsRemovedWholeFromTheCaret() throws Exception {
        HTMLPane pane = note.showNotes("<p>Book the <a href=\"http://example.org/a\">camp <b>site</b></a> now</p>");
        // with only a caret in the link, the whole link is unlinked, not just the run of text at the caret
        pane.setCaretPosition(note.offsetOf("camp") + 1);
        HyperLinkUtils.removeHyperlink(note.editor().getDocumentModifier(), pane);
        assertTrue(note.savedNote(), note.savedNote().contains("<p>Book the camp <b>site</b> now</p>"));
    }
}
