package com.evnorex.personal.search.event;

/**
 * Selection filter on (type 1) or off (type 0).
 */
public class SelectionSearchEvent extends SearchEvent
{
	public SelectionSearchEvent(Object source, int type)
	{
		super(source, type);
	}
}
