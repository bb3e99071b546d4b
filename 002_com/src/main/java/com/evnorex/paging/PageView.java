/*
 * One page of sections: its items, how many there are, and the list position where it starts.
 */
package com.evnorex.paging;

public interface PageView {
	public Section[] getItems();
	public int getSize();
	public int getStart();
}
