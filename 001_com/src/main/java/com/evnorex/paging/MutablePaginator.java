/*
 * Paginator whose page size can be read and changed.
 */
package com.evnorex.paging;

public interface MutablePaginator extends Paginator{

	public void  setPageSize(int pageSize);
	public int  getPageSize();
}
