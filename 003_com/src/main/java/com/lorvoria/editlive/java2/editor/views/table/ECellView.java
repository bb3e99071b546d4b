package com.lorvoria.editlive.java2.editor.views.table;

import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.views.EBlockView;

import java.awt.Graphics;
import java.awt.Shape;

import javax.swing.SizeRequirements;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.CSS;

/**
 * The view of a table cell: a block of the cell's content that knows the column it starts in.
 */
public class ECellView extends EBlockView {

    private int colIndex = -1;

    public ECellView(Element elem, ThreadPool threadPool) {
        super(elem, View.Y_AXIS, threadPool);
    }

    public int getColIndex() {
        return colIndex;
    }

    public void setColIndex(int colIndex) {
        this.colIndex = colIndex;
    }

    /** The cell stretches to its row's height, as a Swing table cell does, so its background fills the row. */
    protected SizeRequirements calculateMajorAxisRequirements(int axis, SizeRequirements r) {
        SizeRequirements req = super.calculateMajorAxisRequirements(axis, r);
        req.maximum = Integer.MAX_VALUE;
        return req;
    }

    /** The content stands where the cell's valign, or its row's, puts it: in the middle when none is given. */
    protected void layoutMajorAxis(int targetSpan, int axis, int[] offsets, int[] spans) {
        super.layoutMajorAxis(targetSpan, axis, offsets, spans);
        int n = spans.length;
        Object valign = getAttributes().getAttribute(CSS.Attribute.VERTICAL_ALIGN);
        if (valign == null) {
            valign = getParent().getAttributes().getAttribute(CSS.Attribute.VERTICAL_ALIGN);
        }
        int free = n == 0 ? 0 : targetSpan - offsets[n - 1] - spans[n - 1];
        int adjust = valign == null || "middle".equalsIgnoreCase(valign.toString()) ? free / 2 : "bottom".equalsIgnoreCase(valign.toString()) ? free : 0;
        for (int i = 0; adjust > 0 && i < n; i++) {
            offsets[i] += adjust;
        }
    }

    /** Paints the cell, and tells its table's resizer where the cell lies, so its edges can be dragged. */
    public void paint(Graphics g, Shape allocation) {
        for (View v = getParent(); v != null; v = v.getParent()) {
            if (v instanceof ETableView) {
                if (((ETableView) v).getTableResizer() != null) {
                    ((ETableView) v).getTableResizer().setBounds(this, allocation);
                }
                break;
            }
        }
        super.paint(g, allocation);
    }

    /** Reads the cell's borders again, after the table's border settings changed. */
    public void updateBorders() {
        setPropertiesFromAttributes();
        preferenceChanged(null, true, true);
    }
}
