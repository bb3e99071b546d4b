package com.evnorex.personal.search.result;

import java.util.Vector;

/** The parents shown in a result row, in order. */
class ResultParentList
{
	protected Vector parents = new Vector();

	public void add(ResultParent parent)
	{
		parents.add(parent);
	}

	public ResultParent get(int index)
	{
		return (ResultParent) parents.get(index);
	}

	public int size()
	{
		return parents.size();
	}
}
