package com.lorvoria.editlive.java2.editor.htmlreader;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.java2.editor.LorvoriaEditorKit;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import java.io.StringReader;
import java.io.StringWriter;
import org.junit.Test;

public class ElementSpecRulesEngineTest {
    @Test
    public void rulesEndingANoteAreReadIntoTheEditorsDocumentAndWrittenBack() throws Exception {
        LorvoriaEditorKit kit = new LorvoriaEditorKit(null, null);
        LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) kit.createDefaultDocument();
        kit.read(new StringReader("<html><body><p>above</p><hr><hr></body></html>"), doc, 0);

        StringWriter out = new StringWriter();
        kit.write(out, doc, 0, doc.getLength());
        String html = out.toString().replaceAll("\\s+", "");
        assertTrue(html, html.contains("<body><p>above</p><hr><hr></body>"));
    }
}
