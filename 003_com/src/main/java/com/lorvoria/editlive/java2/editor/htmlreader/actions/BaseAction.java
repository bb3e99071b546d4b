package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;

/**
 * The action of the BASE tag: its address becomes the document's base, which relative addresses
 * are resolved against.
 */
public class BaseAction extends TagAction {

    public void actionSimpleTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        Object href = attrs.getAttribute(HTML.Attribute.HREF);
        if (href != null && engine.getDocument() != null) {
            try {
                URL base = engine.getDocument().getBase();
                engine.getDocument().setBase(base == null ? new URL(href.toString()) : new URL(base, href.toString()));
                engine.getDocument().setHasBaseTag(true);
            } catch (MalformedURLException e) {
                // A base that is no address leaves the base as it is.
            }
        }
    }
}
