/*
 * One window of pages, giving its size, its pages and its starting index in the full list.
 */
package com.evnorex.paging;

public interface PageWindow {
	public int getSize();
	public Page[] getPages();
	public  int getOffset();	
}
