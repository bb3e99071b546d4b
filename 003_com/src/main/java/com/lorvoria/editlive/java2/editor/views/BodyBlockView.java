package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.pool.ThreadPool;

import javax.swing.text.Element;
import javax.swing.text.View;

/**
 * The view of the document's body: a block view that keeps the float manager of everything
 * floated in the body.
 */
public class BodyBlockView extends EBlockView {

    public BodyBlockView(Element elem, ThreadPool threadPool) {
        super(elem, View.Y_AXIS, threadPool);
        setFloatManager(new FloatManager());
    }
}
