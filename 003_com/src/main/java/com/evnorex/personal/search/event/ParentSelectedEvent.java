package com.evnorex.personal.search.event;

/**
 * A selection event of type 1.
 */
public class ParentSelectedEvent extends SelectionEvent
{
	public ParentSelectedEvent(Object searchResult, String parentId)
	{
		super(searchResult, parentId, 1);
	}
}
