package com.lorvoria.editlive.java2.editor.css;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import java.io.File;
import java.io.FileWriter;
import org.junit.Rule;
import org.junit.Test;

/** A note whose style sheet imports another, opened in the notes editor and saved back. */
public class StyleImportTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    @Test
    public void aQuotedImportIsWrittenBackWithItsAddressAlone() throws Exception {
        File css = note.folder().newFile("trip.css");
        FileWriter out = new FileWriter(css);
        out.write("p { color: green }\n");
        out.close();
        String address = css.toURI().toURL().toExternalForm();
        note.showNotes("<html><head><style>@import \"" + address + "\";</style></head><body><p>Leave at noon</p></body></html>");
        String html = note.editor().getDocument();
        assertTrue(html, html.contains("@import url('" + address + "');"));
    }

    @Test
    public void anImportIsWrittenBackBeforeTheSheetsOwnRules() throws Exception {
        File css = note.folder().newFile("trip.css");
        String address = css.toURI().toURL().toExternalForm();
        note.showNotes("<html><head><style>@import url('" + address + "'); h2 { color: red }</style></head>"
                + "<body><h2>Trip</h2><p>Leave at noon</p></body></html>");
        String html = note.editor().getDocument();
        int rule = html.indexOf("color: red");
        assertTrue(html, rule > 0 && html.indexOf("@import url('" + address + "');") >= 0
                && html.indexOf("@import url('" + address + "');") < rule);
    }
}
