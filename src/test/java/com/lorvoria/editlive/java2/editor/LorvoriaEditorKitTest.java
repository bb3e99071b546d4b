package com.lorvoria.editlive.java2.editor;

import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import javax.swing.text.Document;
import org.junit.Test;

public class LorvoriaEditorKitTest {
    @Test
    public void notesReadIntoTheEditorsDocumentAreWrittenBackWithTheirMarkup() throws Exception {
        LorvoriaEditorKit kit = new LorvoriaEditorKit(null, null);
        Document doc = kit.createDefaultDocument();
        kit.read(new StringReader("<html><body><p>Hello <b>world</b></p><ul><li>one</li><li>two</li></ul></body></html>"), doc, 0);

        StringWriter out = new StringWriter();
        kit.write(out, doc, 0, doc.getLength());
        String html = out.toString().replaceAll("\\s+", "");

        assertTrue(html, html.contains("<p>Hello<b>world</b></p>"));
        assertTrue(html, html.contains("<ul><li>one</li><li>two</li></ul>"));
    }
}
