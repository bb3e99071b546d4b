package com.evnorex.personal.search.result;

import java.util.Vector;

/** The titles shown in a result row (two for a link), in order. */
class ResultTitleList
{
	protected Vector titles = new Vector();

	public void add(ResultTitle title)
	{
		titles.add(title);
	}

	public ResultTitle get(int index)
	{
		return (ResultTitle) titles.get(index);
	}

	public int size()
	{
		return titles.size();
	}
}
