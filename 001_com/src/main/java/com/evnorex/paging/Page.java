/*
 * A labelled list of items shown as one entry in a paginated list.
 */
package com.evnorex.paging;

import java.util.List;

public interface Page {
	public List getItems();
	public String getLabel();
}
