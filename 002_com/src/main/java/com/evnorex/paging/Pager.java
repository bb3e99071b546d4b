/*
 * Navigation over a paged collection: page count, current page, neighbouring pages and total item
 * count. The interface extends Serializable, so implementations must be serializable.
 */
package com.evnorex.paging;

import java.io.Serializable;

public interface Pager extends Serializable {

	public boolean hasNext( );

	public boolean hasPrevious();
	
	public PageView getPage (int pageIndex) throws PageException;
	
	public int getPageCount();
	
	public int getPageIndex( );
	
	public int getItemCount();
	
	public boolean isEmpty();
			
		
}
