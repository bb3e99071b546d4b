package com.evnorex.personal.view.report;

import javax.swing.JCheckBox;

/**
 * An attachment type row of the report dialog (its own list cell): the file format, which is also
 * its key, and whether the report takes it.
 */
final class AttachmentType
	extends JCheckBox
{
	private String key;

	public AttachmentType(String format, boolean selected)
	{
		super(format, selected);
		this.key = format;
	}

	public String getKey()
	{
		return this.key;
	}
}
