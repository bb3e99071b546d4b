package com.evnorex.personal.search.event;

/**
 * An event that the search panels send to their search listeners. The first
 * listener that consumes it ends the dispatch.
 */
public class SearchEvent
{
	private final Object source;
	private final int type;
	private boolean consumed;

	public SearchEvent(Object source, int type)
	{
		this.source = source;
		this.type = type;
	}

	public Object getSource()
	{
		return source;
	}

	public int getType()
	{
		return type;
	}

	public void consume()
	{
		consumed = true;
	}

	public boolean isConsumed()
	{
		return consumed;
	}

	public String toString()
	{
		return getClass().getName() + "[type=" + type + ",source=" + source + "]";
	}
}
