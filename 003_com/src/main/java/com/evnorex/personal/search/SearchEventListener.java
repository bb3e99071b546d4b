package com.evnorex.personal.search;

import com.evnorex.personal.search.event.SearchEvent;

/**
 * Gets the search events of a search panel.
 */
public interface SearchEventListener
{
	public void handleSearchEvent(SearchEvent event);

	/** The name that the earlier search panel calls. */
	public default void searchEventOccurred(SearchEvent event)
	{
		handleSearchEvent(event);
	}
}
