package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;

/**
 * What the HTML reader does with a tag: by default a block tag opens and closes an element, a
 * simple tag becomes content, and text and comments go into the document.
 */
public class TagAction {

    public void actionStartTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        engine.openTag(tag, attrs);
    }

    public void actionEndTag(ElementSpecRulesEngine engine, HTML.Tag tag) {
        engine.closeTag(tag);
    }

    public void actionSimpleTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        engine.addSimpleTag(tag, attrs);
    }

    public void actionText(ElementSpecRulesEngine engine, char[] data) {
        engine.insertText(data);
    }

    public void actionComment(ElementSpecRulesEngine engine, char[] data) {
        engine.insertComment(data);
    }

    /** Told when the tag is the first tag of an insertion; most tags need nothing done. */
    public void handleBeingFirstTag(ElementSpecRulesEngine engine) {
    }
}
