/*
 * Paginator that can also report a numeric offset for a page index.
 */
package com.evnorex.paging;

public interface OffsetPaginator extends Paginator{

	public int offsetOfPage(int page) throws PageException;	
}
