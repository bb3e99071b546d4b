package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.pool.ThreadPool;

import javax.swing.SizeRequirements;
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

    /**
     * The body is as tall as its blocks and the floats that run past the last of them, and stretches
     * to fill the pane, as a Swing body does, so its background fills the pane.
     */
    protected SizeRequirements calculateMajorAxisRequirements(int axis, SizeRequirements r) {
        SizeRequirements req = super.calculateMajorAxisRequirements(axis, r);
        req = getViewCount() > 0 ? addFloatHeight(req, getFloatManager()) : req;
        req.maximum = Integer.MAX_VALUE;
        return req;
    }
}
