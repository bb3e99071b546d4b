package com.evnorex.personal.search.event;

/**
 * A search for a query that the panel suggested.
 */
public class SuggestedSearchEvent extends SearchEvent
{
	private final String query;

	public SuggestedSearchEvent(Object source, String query)
	{
		super(source, 0);
		this.query = query;
	}

	public String getQuery()
	{
		return query;
	}
}
