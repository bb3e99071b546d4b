package com.lorvoria.editlive.java2.editor;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;
import javax.swing.JTextPane;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import org.junit.Test;

public class ParagraphStyleTest {
    @Test
    public void preformattedTextGivenAHeadingStyleBecomesThatHeadingWithItsLineBreaks() throws Exception {
        LorvoriaEditorKit kit = new LorvoriaEditorKit(null, null);
        LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) kit.createDefaultDocument();
        kit.read(new StringReader("<html><body><pre>one\ntwo</pre></body></html>"), doc, 0);
        JTextPane pane = new JTextPane();
        pane.setDocument(doc);
        DocumentModifierImpl modifier = new DocumentModifierImpl(new OperationManagerImpl(null), null, null);
        modifier.setTextPane(pane);

        Element pre = doc.getParagraphElement(1);
        while (pre != null && pre.getAttributes().getAttribute(StyleConstants.NameAttribute) != HTML.Tag.PRE) {
            pre = pre.getParentElement();
        }
        SimpleAttributeSet heading = new SimpleAttributeSet();
        heading.addAttribute(StyleConstants.NameAttribute, HTML.Tag.H1);
        modifier.setElementAttributes(pre, heading, Collections.emptyList());

        StringWriter out = new StringWriter();
        kit.write(out, doc, 0, doc.getLength());
        String html = out.toString().replaceAll("\\s+", "");
        assertTrue(html, html.contains("<body><h1>one<br>two</h1></body>"));
    }
}
