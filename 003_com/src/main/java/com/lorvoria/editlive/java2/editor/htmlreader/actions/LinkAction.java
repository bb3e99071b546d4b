package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;
import com.lorvoria.editlive.java2.editor.htmlreader.StylesManager;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;

/**
 * The action of a LINK: a linked style sheet is loaded, and the link is kept in the document.
 */
public class LinkAction extends TagAction {

    private final URL base;
    private final StylesManager stylesManager;

    public LinkAction(URL base, StylesManager stylesManager) {
        this.base = base;
        this.stylesManager = stylesManager;
    }

    public void actionSimpleTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        Object rel = attrs.getAttribute(HTML.Attribute.REL);
        Object href = attrs.getAttribute(HTML.Attribute.HREF);
        Object type = attrs.getAttribute(HTML.Attribute.TYPE);
        if (rel != null && href != null && rel.toString().toLowerCase().indexOf("stylesheet") >= 0
                && (type == null || "text/css".equalsIgnoreCase(type.toString()))) {
            try {
                URL url = base == null ? new URL(href.toString()) : new URL(base, href.toString());
                Object title = attrs.getAttribute(HTML.Attribute.TITLE);
                stylesManager.addLinkedStyleSheet(url, title == null ? null : title.toString(),
                        rel.toString().toLowerCase().indexOf("alternate") >= 0);
            } catch (MalformedURLException e) {
                // A link that is no address loads nothing.
            }
        }
        super.actionSimpleTag(engine, tag, attrs);
    }
}
