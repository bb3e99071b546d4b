package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;

/**
 * The action of a link or anchor: a character tag whose attributes apply to the text inside it.
 * An anchor with nothing inside, such as a bookmark, gets a no-break space to hold it; a plain space
 * after a word would be saved inside the anchor and read back outside it.
 */
public class AAction extends InlineAction {

    private int specCount;

    public void actionStartTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        specCount = engine.getElementSpecCount();
        super.actionStartTag(engine, tag, attrs);
    }

    public void actionEndTag(ElementSpecRulesEngine engine, HTML.Tag tag) {
        if (engine.getElementSpecCount() == specCount) {
            engine.insertText(new char[] {'\u00a0'});
        }
        super.actionEndTag(engine, tag);
    }
}
