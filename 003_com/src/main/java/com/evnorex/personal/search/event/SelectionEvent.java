package com.evnorex.personal.search.event;

/**
 * A search result chosen in the results: type 0 the result's thought, type 1
 * its parent (the text is the thought id), type 2 one of its attachments (the
 * text is the attachment path). The value is the search result.
 */
public class SelectionEvent extends SearchEvent
{
	private final String text;

	public SelectionEvent(Object value, String text, int type)
	{
		super(value, type);
		this.text = text;
	}

	public Object getValue()
	{
		return getSource();
	}

	public String getText()
	{
		return text;
	}
}
