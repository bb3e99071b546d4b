package com.lorvoria.editlive.java2.editor.views.table;

/**
 * Walks the rows or columns of a table while it is laid out, reading each one's sizes and
 * storing the offset and span it is given.
 */
interface LayoutIterator {

    /** Goes back to before the first item. */
    void reset();

    /** @return true while there is a next item; moves to it */
    boolean next();

    int getCount();

    int getIndex();

    void setIndex(int index);

    void setOffset(int offset);

    int getOffset();

    void setSpan(int span);

    int getSpan();

    float getMinimumSpan(float parentSpan);

    float getPreferredSpan(float parentSpan);

    float getMaximumSpan(float parentSpan);

    /** @return the space before the item that may be shared with the space after the last one */
    float getLeadingCollapseSpan();

    float getTrailingCollapseSpan();
}
