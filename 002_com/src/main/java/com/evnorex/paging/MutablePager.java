/*
 * A Pager whose page size can be read and whose current page index can be set directly.
 */
package com.evnorex.paging;

public interface MutablePager extends Pager {
	public int getPageSize();
	public void setPageIndex(int pageIndex);
}
