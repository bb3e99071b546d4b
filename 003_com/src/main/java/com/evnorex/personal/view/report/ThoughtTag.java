package com.evnorex.personal.view.report;

import javax.swing.JCheckBox;

/**
 * A tag row of the report dialog (its own list cell): the tag's key (its id; null for thoughts
 * without a tag) and its state: 0 neither, 1 included (checked), 2 excluded (struck out).
 */
final class ThoughtTag
	extends JCheckBox
{
	private Object key;
	private String name;
	private int state;

	public ThoughtTag(Object key, String name, int state)
	{
		this.key = key;
		this.name = name;
		setState(state);
	}

	public Object getKey()
	{
		return this.key;
	}

	public int getState()
	{
		return this.state;
	}

	public void setState(int state)
	{
		this.state = state;
		setSelected(state == 1);
		setText(state == 2 ? "<html><strike>" + this.name + "</strike></html>" : this.name);
	}
}
