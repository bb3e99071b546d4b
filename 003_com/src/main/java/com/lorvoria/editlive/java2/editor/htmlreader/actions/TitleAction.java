package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

import javax.swing.text.Document;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

/**
 * The action of the TITLE: its text becomes the document's title property, not content. The title
 * and its end stand in the head as elements, which the writer writes with the title property.
 */
public class TitleAction extends TagAction {

    private final StringBuffer title = new StringBuffer();

    public void actionStartTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        title.setLength(0);
        engine.addSimpleTag(tag, attrs);
    }

    public void actionText(ElementSpecRulesEngine engine, char[] data) {
        title.append(data);
    }

    public void actionEndTag(ElementSpecRulesEngine engine, HTML.Tag tag) {
        engine.putDocumentProperty(Document.TitleProperty, title.toString().trim());
        SimpleAttributeSet end = new SimpleAttributeSet();
        end.addAttribute(HTML.Attribute.ENDTAG, "true");
        engine.addSimpleTag(tag, end);
    }
}
