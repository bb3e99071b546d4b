/*
 * Mutable holder for paging state: a page index, a row count and a total page count. No setter
 * validates its argument, so any int, including negatives, is stored, and the no-argument
 * constructor leaves all three at 0. toString interleaves text fragments with the values in the
 * order index, row count, total pages.
 */
package com.evnorex.c.h.sql;

import unnamed.StringDecryptor;

/**
 * <code>PageInfo</code> holds a page index, a row count and a page count.
 */
public final class PageInfo {
    private int rowCount;
    private int pageIndex;
    private int totalPages;

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Assigns through the setters, so each field is written in one place.
     */
    public PageInfo(int index, int count, int pages) {
        setPageIndex(index);
        setRowCount(count);
        setTotalPages(pages);
    }

    public int getPageIndex() {
        return pageIndex;
    }
    
    public PageInfo() {        
    }

    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public String toString() {
        // 50 is only the starting capacity; the builder grows if the text is longer.
        StringBuilder builder = new StringBuilder(50);
        builder.append(StringDecryptor.decrypt(""));
        builder.append(pageIndex).append(StringDecryptor.decrypt(""));
        builder.append(StringDecryptor.decrypt("")); 
        builder.append(rowCount).append(StringDecryptor.decrypt(""));
        builder.append(StringDecryptor.decrypt(""));
        builder.append(totalPages).append(StringDecryptor.decrypt(""));
        return builder.toString();
    }

    public void setTotalPages(int pages) {
        totalPages = pages;
    }
}
