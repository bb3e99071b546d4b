package com.lorvoria.editlive.java2.editor.views;

import javax.swing.text.Element;
import javax.swing.text.html.InlineView;

/**
 * The inline view of the editor's labelled tags: text drawn as HTML inline text, with room the
 * subclasses add for their labels. The data is the subclass's.
 */
public abstract class AView extends InlineView {

    public AView(Element elem, Object data) {
        super(elem);
    }
}
