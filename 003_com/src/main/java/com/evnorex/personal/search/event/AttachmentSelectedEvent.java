package com.evnorex.personal.search.event;

/**
 * A selection event of type 2.
 */
public class AttachmentSelectedEvent extends SelectionEvent
{
	public AttachmentSelectedEvent(Object searchResult, String attachmentPath)
	{
		super(searchResult, attachmentPath, 2);
	}
}
