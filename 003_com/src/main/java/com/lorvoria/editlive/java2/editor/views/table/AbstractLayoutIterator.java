package com.lorvoria.editlive.java2.editor.views.table;

/**
 * The walking part of a table's row and column iterators; the space between items is the table's
 * cell spacing, none where borders collapse.
 */
abstract class AbstractLayoutIterator {

    protected final ETableView tableView;
    protected int currentIndex = -1;

    AbstractLayoutIterator(ETableView tableView) {
        this.tableView = tableView;
    }

    public abstract int getCount();

    public void reset() {
        currentIndex = -1;
    }

    public boolean next() {
        currentIndex++;
        return currentIndex < getCount();
    }

    public int getIndex() {
        return currentIndex;
    }

    public void setIndex(int index) {
        currentIndex = index;
    }

    public float getLeadingCollapseSpan() {
        return tableView.collapseBorders ? 0 : tableView.cellSpacing;
    }

    public float getTrailingCollapseSpan() {
        return tableView.collapseBorders ? 0 : tableView.cellSpacing;
    }
}
