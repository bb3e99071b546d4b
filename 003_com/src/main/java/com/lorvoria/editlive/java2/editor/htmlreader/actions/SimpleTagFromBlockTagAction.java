package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

/**
 * The action of a tag that has content but is shown as one item (OBJECT, APPLET): the start tag
 * becomes a single piece of content and what lies inside is not shown; the end tag becomes a hidden
 * end element (ENDTAG), from which the writer writes the end tag.
 */
public class SimpleTagFromBlockTagAction extends HandleBeingFirstTagAction {

    private int depth = 0;

    public void actionStartTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        if (depth == 0) {
            engine.addSimpleTag(tag, new SimpleAttributeSet(attrs));
        }
        depth++;
    }

    public void actionEndTag(ElementSpecRulesEngine engine, HTML.Tag tag) {
        if (depth > 0) {
            depth--;
            if (depth == 0) {
                SimpleAttributeSet end = new SimpleAttributeSet();
                end.addAttribute(HTML.Attribute.ENDTAG, "true");
                engine.addSimpleTag(tag, end);
            }
        }
    }

    public void actionText(ElementSpecRulesEngine engine, char[] data) {
        if (depth == 0) {
            super.actionText(engine, data);
        }
    }
}
