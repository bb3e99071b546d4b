package com.evnorex.personal.search.result;

/**
 * A parent of a found thought, shown before its title; clicking it selects the parent.
 */
class ResultParent extends ResultLabel
{
	protected SearchResultPanel panel;
	protected String parentID;

	public ResultParent(SearchResultPanel panel, String parentID, String title)
	{
		super(title, true);
		this.panel = panel;
		this.parentID = parentID;
	}

	protected void open()
	{
		panel.openParent(parentID);
	}
}
