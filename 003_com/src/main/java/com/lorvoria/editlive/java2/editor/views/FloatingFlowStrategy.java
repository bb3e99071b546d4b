package com.lorvoria.editlive.java2.editor.views;

import javax.swing.text.FlowView;
import javax.swing.text.View;

import com.lorvoria.editlive.util.guiutils.ViewUtils;

/**
 * Flows a paragraph's text into rows around floated images and blocks. Each row starts and spans
 * where the paragraph view's flow start and flow span put it, and those leave room for the floats
 * beside the row.
 */
class FloatingFlowStrategy extends FlowView.FlowStrategy {

    /** A floated image the row takes is registered with the float manager, as a floated div registers itself, so the rows after it leave it room. */
    protected int layoutRow(FlowView fv, int rowIndex, int pos) {
        int next = super.layoutRow(fv, rowIndex, pos);
        View row = fv.getView(rowIndex);
        for (int i = 0; i < row.getViewCount(); i++) {
            if (ViewUtils.isFloatedView(row.getView(i))) {
                ViewUtils.getFloatManagerForContext(row).addView(row.getView(i));
            }
        }
        return next;
    }
}
