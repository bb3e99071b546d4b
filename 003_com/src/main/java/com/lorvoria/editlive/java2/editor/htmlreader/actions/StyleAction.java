package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;

/**
 * The action of a STYLE block: its rules go into the document's style sheet, not its content.
 */
public class StyleAction extends TagAction {

    private final StringBuffer css = new StringBuffer();

    public void actionStartTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        css.setLength(0);
    }

    public void actionText(ElementSpecRulesEngine engine, char[] data) {
        css.append(data);
    }

    public void actionComment(ElementSpecRulesEngine engine, char[] data) {
        // Style rules are often wrapped in a comment for old browsers.
        css.append(data);
    }

    public void actionEndTag(ElementSpecRulesEngine engine, HTML.Tag tag) {
        if (css.length() > 0) {
            engine.addCSS(css.toString());
        }
        css.setLength(0);
    }
}
