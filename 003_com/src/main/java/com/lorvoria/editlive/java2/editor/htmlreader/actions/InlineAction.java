package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

/**
 * The action of a character tag (b, i, span, font...): its attributes apply to the text inside it.
 */
public class InlineAction extends HandleBeingFirstTagAction {

    public void actionStartTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        engine.openInlineTag(tag, attrs, new SimpleAttributeSet());
    }

    public void actionEndTag(ElementSpecRulesEngine engine, HTML.Tag tag) {
        engine.closeInlineTag(tag);
    }
}
