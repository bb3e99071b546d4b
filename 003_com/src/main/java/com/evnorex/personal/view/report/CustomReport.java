package com.evnorex.personal.view.report;

import java.util.Vector;

/**
 * The settings of one custom report, as CustomReportDialog edits them: its name, the keys of the
 * thought types it takes, the keys of the tags it includes and excludes, its attachment option
 * (0 ignore attachments, 1 none, 2 at least one, 3 internal, 4 external, 5 urls, 6 of the
 * listed attachment types) and the listed attachment types.
 */
final class CustomReport
{
	private String name;
	private Vector thoughtTypes = new Vector();
	private Vector includedTags = new Vector();
	private Vector excludedTags = new Vector();
	private int attachmentOption;
	private Vector attachmentTypes = new Vector();

	public CustomReport(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public Vector getThoughtTypes()
	{
		return this.thoughtTypes;
	}

	public void clearThoughtTypes()
	{
		this.thoughtTypes.clear();
	}

	public void addThoughtType(Object key)
	{
		this.thoughtTypes.add(key);
	}

	public Vector getIncludedTags()
	{
		return this.includedTags;
	}

	public Vector getExcludedTags()
	{
		return this.excludedTags;
	}

	/** Clears the included tags (the excluded ones: clearExcludedTags). */
	public void clearTags()
	{
		this.includedTags.clear();
	}

	public void clearExcludedTags()
	{
		this.excludedTags.clear();
	}

	public void addIncludedTag(Object key)
	{
		this.includedTags.add(key);
	}

	public void addExcludedTag(Object key)
	{
		this.excludedTags.add(key);
	}

	public int getAttachmentOption()
	{
		return this.attachmentOption;
	}

	public void setAttachmentOption(int attachmentOption)
	{
		this.attachmentOption = attachmentOption;
	}

	public Vector getAttachmentTypes()
	{
		return this.attachmentTypes;
	}

	public void clearAttachmentTypes()
	{
		this.attachmentTypes.clear();
	}

	public void addAttachmentType(Object key)
	{
		this.attachmentTypes.add(key);
	}
}
