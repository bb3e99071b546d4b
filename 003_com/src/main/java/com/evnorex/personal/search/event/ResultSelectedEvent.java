package com.evnorex.personal.search.event;

/**
 * A selection event of type 0.
 */
public class ResultSelectedEvent extends SelectionEvent
{
	public ResultSelectedEvent(Object searchResult, String resultId)
	{
		super(searchResult, resultId, 0);
	}
}
