package com.evnorex.personal.search.event;

/**
 * Asks the search listener to build an index: type 0 the thoughts index,
 * type 1 the web pages index.
 */
public class IndexEvent extends SearchEvent
{
	private final boolean showStatus;

	public IndexEvent(Object source, int type)
	{
		this(source, type, true, false);
	}

	/** log: the log that the caller writes the indexing to. */
	public IndexEvent(Object log, Object source, int type)
	{
		this(source, type);
	}

	/** background: indexing that the user did not ask for. */
	public IndexEvent(Object source, int type, boolean showStatus, boolean background)
	{
		super(source, type);
		this.showStatus = showStatus;
	}

	public boolean isShowStatus()
	{
		return showStatus;
	}
}
