package com.evnorex.personal.search.event;

/**
 * Sort the results: type 0 or 1 names the order.
 */
public class SortResultsEvent extends SearchEvent
{
	public SortResultsEvent(Object source, int type)
	{
		super(source, type);
	}
}
