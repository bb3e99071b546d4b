/*
 * A titled group of items, which is the unit a pager counts and pages over.
 */
package com.evnorex.paging;

import java.util.List;

public interface Section {
	public String getTitle();
	public List getItems( );
}
