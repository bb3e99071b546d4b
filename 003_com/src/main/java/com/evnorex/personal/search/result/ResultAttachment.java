package com.evnorex.personal.search.result;

/**
 * The name of a found attachment, after its thought's title; clicking it opens the attachment.
 */
class ResultAttachment extends ResultLabel
{
	protected SearchResultPanel panel;
	protected String url;

	public ResultAttachment(SearchResultPanel panel, String url, String title)
	{
		super(title, true);
		this.panel = panel;
		this.url = url;
	}

	protected void open()
	{
		panel.openAttachment(url);
	}
}
