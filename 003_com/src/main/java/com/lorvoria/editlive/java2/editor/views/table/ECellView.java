package com.lorvoria.editlive.java2.editor.views.table;

import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.views.EBlockView;

import java.awt.Graphics;
import java.awt.Shape;

import javax.swing.text.Element;
import javax.swing.text.View;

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
