package com.evnorex.personal.search.event;

/**
 * Search in another area: type 1 or 0 runs the last search again.
 */
public class AreaSearchEvent extends SearchEvent
{
	public AreaSearchEvent(Object source, int type)
	{
		super(source, type);
	}
}
