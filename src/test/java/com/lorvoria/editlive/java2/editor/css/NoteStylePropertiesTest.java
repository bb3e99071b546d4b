package com.lorvoria.editlive.java2.editor.css;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.lorvoria.editlive.ELJBean;
import org.junit.Test;

/** Style properties that Swing's CSS does not know, in a note opened and saved by the editor bean. */
public class NoteStylePropertiesTest {

    @Test
    public void collapsedTableBordersAndAnUnknownPropertyAreKeptWhenTheNoteIsSaved() throws Exception {
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument("<html><head><style>table { border-collapse: collapse }</style></head><body>"
                + "<table style=\"border-collapse: collapse\"><tr><td>stove</td></tr></table>"
                + "<p style=\"tab-stops: 36pt\">tent</p></body></html>");
        String html = editor.getDocument().replaceAll("\\s+", " ");
        assertTrue(html, html.contains("table { border-collapse: collapse; }"));
        assertTrue(html, html.contains("<table style=\" border-collapse: collapse;\">"));
        assertTrue(html, html.contains("<p style=\" tab-stops: 36pt;\">tent</p>"));
    }
}
