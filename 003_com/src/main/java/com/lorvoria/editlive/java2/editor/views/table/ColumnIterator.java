package com.lorvoria.editlive.java2.editor.views.table;

import com.lorvoria.editlive.java2.editor.css.ELengthValue;

import javax.swing.text.AttributeSet;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * Lays out the table's columns along X. A column whose cells ask for a percentage of the table's
 * width prefers that share of the width being laid out (a cell spanning columns shares it among them).
 */
class ColumnIterator extends AbstractLayoutIterator implements LayoutIterator {

    private int[] offsets;
    private int[] spans;
    private int[] percentages;

    ColumnIterator(ETableView tableView) {
        super(tableView);
    }

    /** Sets the arrays the layout is written to, and the width the percentages are of. */
    void setLayoutArrays(int[] offsets, int[] spans, int targetSpan) {
        this.offsets = offsets;
        this.spans = spans;
        updatePercentages(targetSpan);
    }

    private void updatePercentages(int targetSpan) {
        int n = getCount();
        percentages = new int[n];
        boolean any = false;
        for (int r = 0; r < tableView.rows.size(); r++) {
            Object row = tableView.rows.get(r);
            if (!(row instanceof ERowView)) {
                continue;
            }
            ERowView rv = (ERowView) row;
            for (int c = 0; c < rv.getViewCount(); c++) {
                View v = rv.getView(c);
                if (!(v instanceof ECellView)) {
                    continue;
                }
                ECellView cell = (ECellView) v;
                int col = cell.getColIndex();
                if (col < 0 || col >= n) {
                    continue;
                }
                ELengthValue width = cellWidth(cell.getAttributes());
                if (width != null && width.isPercentage()) {
                    int span = ETableView.getColumnsOccupied(cell);
                    for (int k = 0; k < span && col + k < n; k++) {
                        percentages[col + k] = Math.max(percentages[col + k], (int) (width.getValue((float) targetSpan) / span));
                    }
                    any = true;
                }
            }
        }
        if (!any) {
            percentages = null;
        }
    }

    private static ELengthValue cellWidth(AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        Object css = attrs.getAttribute(CSS.Attribute.WIDTH);
        if (css != null) {
            return ELengthValue.parseCSSValue(css);
        }
        Object html = attrs.getAttribute(HTML.Attribute.WIDTH);
        return html == null ? null : ELengthValue.parseHTMLValue(html.toString());
    }

    public int getCount() {
        return tableView.columnRequirements == null ? 0 : tableView.columnRequirements.length;
    }

    public void setOffset(int offset) {
        offsets[currentIndex] = offset;
    }

    public int getOffset() {
        return offsets[currentIndex];
    }

    public void setSpan(int span) {
        spans[currentIndex] = span;
    }

    public int getSpan() {
        return spans[currentIndex];
    }

    public float getMinimumSpan(float parentSpan) {
        return tableView.columnRequirements[currentIndex].minimum;
    }

    public float getPreferredSpan(float parentSpan) {
        if (percentages != null && percentages[currentIndex] != 0) {
            return Math.max(percentages[currentIndex], tableView.columnRequirements[currentIndex].minimum);
        }
        return tableView.columnRequirements[currentIndex].preferred;
    }

    public float getMaximumSpan(float parentSpan) {
        return tableView.columnRequirements[currentIndex].maximum;
    }
}
