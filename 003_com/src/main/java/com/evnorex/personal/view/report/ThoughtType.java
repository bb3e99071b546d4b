package com.evnorex.personal.view.report;

import javax.swing.JCheckBox;

/**
 * A thought type row of the report dialog (its own list cell): the type's key (its thought id;
 * null for thoughts without a type) and whether the report takes it.
 */
final class ThoughtType
	extends JCheckBox
{
	private Object key;

	public ThoughtType(Object key, String name, boolean selected)
	{
		super(name, selected);
		this.key = key;
	}

	public Object getKey()
	{
		return this.key;
	}
}
