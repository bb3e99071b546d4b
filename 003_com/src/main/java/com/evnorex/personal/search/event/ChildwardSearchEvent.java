package com.evnorex.personal.search.event;

/**
 * Childward filter on (type 1) or off (type 0).
 */
public class ChildwardSearchEvent extends SearchEvent
{
	public ChildwardSearchEvent(Object source, int type)
	{
		super(source, type);
	}
}
