/*
 * A Pager that also reports the cumulative end offset for a given section index.
 */
package com.evnorex.paging;

public interface IndexedPager extends Pager {
	public int getPageEnd (int columnIndex) throws PageException;
}
