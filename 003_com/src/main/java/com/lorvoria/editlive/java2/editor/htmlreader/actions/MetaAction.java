package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;
import com.lorvoria.editlive.java2.editor.htmlreader.StylesManager;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;

/**
 * The action of a META: a Default-Style names the preferred style sheet; every META is kept in
 * the document.
 */
public class MetaAction extends TagAction {

    private final StylesManager stylesManager;

    public MetaAction(StylesManager stylesManager) {
        this.stylesManager = stylesManager;
    }

    public void actionSimpleTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        Object equiv = attrs.getAttribute(HTML.Attribute.HTTPEQUIV);
        Object content = attrs.getAttribute(HTML.Attribute.CONTENT);
        if (equiv != null && content != null && "default-style".equalsIgnoreCase(equiv.toString().trim())) {
            stylesManager.setDefaultStyle(content.toString().trim());
        }
        super.actionSimpleTag(engine, tag, attrs);
    }
}
