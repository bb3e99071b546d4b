package com.evnorex.personal.search.result;

/**
 * The title of a found thought; clicking it selects the thought.
 */
class ResultTitle extends ResultLabel
{
	protected SearchResultPanel panel;
	protected String thoughtID;

	public ResultTitle(SearchResultPanel panel, String thoughtID, String title)
	{
		super(title, true);
		this.panel = panel;
		this.thoughtID = thoughtID;
	}

	protected void open()
	{
		panel.openResult(thoughtID);
	}
}
