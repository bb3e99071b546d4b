/*
 * Feeds row heights to the table's vertical layout one row at a time, with the current index
 * selecting the row. Offsets and spans are written into arrays handed over by
 * setOffsetAndSpanArrays. These are indexed by the row's view index, or by its position in the
 * table's row list when getRow gives null. When the table has multi-row cells, computeExtraSpans
 * spreads each spanning cell's preferred height over its rows. That extra height is then added to
 * each row's preferred height.
 */
package com.lorvoria.editlive.java2.editor.views.table;

import javax.swing.text.View;

class RowIterator extends AbstractLayoutIterator implements LayoutIterator {

    private int[] extraSpans;

    private int[] rowOffsets;

    private int[] rowSpans;

    RowIterator(ETableView tableView) {
        super(tableView);
    }

    /**
     * Allocates one zeroed slot per row. The array is null when the table has no multi-row cells,
     * so getPreferredSpan adds nothing.
     */
    void computeExtraSpans() {
        int axis = View.Y_AXIS;
        if (tableView.hasMultiRowCells) {
            int n = tableView.rows.size();
            extraSpans = new int[n];
            for (int i = 0; i < n; i++) {
                ERowView rv = tableView.getRow(i);
                if (rv != null) {
                    final int ncells = rv.getViewCount();
                    for (int j = 0; j < ncells; j++) {
                        View v = rv.getView(j);
                        int nrows = ETableView.getRowsOccupied(v);
                        if (nrows > 1) {
                            int spanNeeded = (int)v.getPreferredSpan(axis);
                            distributeSpan(spanNeeded, nrows, i);
                        }
                    }
                }
            }
        }
        else {
            extraSpans = null;
        }
    }

    /**
     * Distributes the given span over the given number of rows,
     * starting at rowIndex.
     */
    void distributeSpan(final int spanNeeded, int nrows, final int rowIndex) {
        // Check for overrun of rows
        if (rowIndex + nrows > getCount()) {
            // Clamps a span that runs past the last row; for example, rowIndex 3, nrows 4 and 5
            // rows give nrows 2.
            nrows = getCount() - rowIndex;
            if (nrows < 1) {
                return;
            }
        }
        // Get current span
        int span = 0;
        for (int i = 0; i < nrows; i++) {
            View rv = (View) tableView.rows.get(rowIndex + i);
            span += rv.getPreferredSpan(View.Y_AXIS);
        }
        // Example: needed 101 over 3 rows that total 70 gives adjust 31, rowAdjust 10 and
        // firstAdjust 11. Math.max keeps the largest demand from any cell instead of summing
        // overlapping cells.
        if (spanNeeded > span) {
            // Table is currently not large enough.
            int adjust = spanNeeded - span;
            int rowAdjust = adjust / nrows;
            // Put any remainder in with the first row.
            int firstAdjust = rowAdjust + (adjust - (rowAdjust * nrows));
            extraSpans[rowIndex] = Math.max(extraSpans[rowIndex], firstAdjust);
            for (int i = 1; i < nrows; i++) {
                extraSpans[rowIndex + i] = Math.max(extraSpans[rowIndex + i], rowAdjust);
            }
        }
    }

    void setOffsetAndSpanArrays(int[] rowOffsets, int[] rowSpans) {
        this.rowOffsets = rowOffsets;
        this.rowSpans = rowSpans;
    }

    /**
     * When the row is neither an ERowView nor within the row list, nothing is stored.
     */
    public void setOffset(int offs) {
        final ERowView rv = tableView.getRow(currentIndex);
        if (rv != null) {
            rowOffsets[rv.getViewIndex()] = offs;
        }
        else if (tableView.rows.size() > currentIndex) {
            View v = (View) tableView.rows.get(currentIndex);
            int count = indexOfRow(v);
            rowOffsets[count] = offs;
        }
    }

    public int getOffset() {
        final ERowView rv = tableView.getRow(currentIndex);
        if (rv != null) {
            return rowOffsets[rv.getViewIndex()];
        }
        else {
            if (tableView.rows.size() > currentIndex) {
                View v = (View) tableView.rows.get(currentIndex);
                int count = indexOfRow(v);
                return rowOffsets[count];
            }
        }
        return 0;
    }

    public void setSpan(int span) {
        final ERowView rv = tableView.getRow(currentIndex);
        if (rv != null) {
            rowSpans[rv.getViewIndex()] = span;
        }
        else {
            if (tableView.rows.size() > currentIndex) {
                View v = (View) tableView.rows.get(currentIndex);
                int count = indexOfRow(v);
                rowSpans[count] = span;
            }
        }
    }

    public int getSpan() {
        final ERowView rv = tableView.getRow(currentIndex);
        if (rv != null) {
            return rowSpans[rv.getViewIndex()];
        }
        else {
            if (tableView.rows.size() > currentIndex) {
                View v = (View) tableView.rows.get(currentIndex);
                int count = indexOfRow(v);
                return rowSpans[count];
            }
        }
        return 0;
    }

    public int getCount() {
        return tableView.rows.size();
    }

    /**
     * Minimum, preferred and maximum are all the same, so the layout cannot stretch or shrink a
     * row.
     */
    public float getMinimumSpan(float parentSpan) {
        return getPreferredSpan(parentSpan);
    }

    /**
     * Height is read along the table's own axis, plus any extra span given to this row.
     */
    public float getPreferredSpan(float parentSpan) {
        final View rv = (View)tableView.rows.get(currentIndex);
        if (rv != null) {
            int adjust = (extraSpans != null) ? extraSpans[currentIndex] : 0;
            return rv.getPreferredSpan(tableView.getAxis()) + adjust;
        }
        return 0f;
    }

    public float getMaximumSpan(float parentSpan) {
        return getPreferredSpan(parentSpan);
    }

    /**
     * Compares by identity and returns the list size when the view is absent.
     */
    private int indexOfRow(View v) {
        int count = 0;
        while (count < tableView.rows.size() && tableView.rows.get(count) != v) {
            count++;
        }
        return count;
    }

}
