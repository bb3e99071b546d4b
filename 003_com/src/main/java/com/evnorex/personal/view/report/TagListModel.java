package com.evnorex.personal.view.report;

import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Tag;

import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * The tags of the open brain as ThoughtTag rows, the row for untagged thoughts first, each in the
 * state the report gives it (included before excluded).
 */
final class TagListModel
	extends DefaultListModel
{
	public TagListModel(MainFrame ownerFrame, CustomReport customReport)
	{
		addElement(new ThoughtTag(null, CustomReportDialog.untaggedTagsText, stateOf(null, customReport)));
		Vector tags = PhoenixAPI.getInstance().getTags();
		for (int ii = 0; tags != null && ii < tags.size(); ii++)
		{
			Tag tag = (Tag)tags.get(ii);
			Integer key = Integer.valueOf(tag.getId());
			addElement(new ThoughtTag(key, tag.getName(), stateOf(key, customReport)));
		}
	}

	private static int stateOf(Object key, CustomReport customReport)
	{
		if (customReport.getIncludedTags().contains(key))
		{
			return 1;
		}
		if (customReport.getExcludedTags().contains(key))
		{
			return 2;
		}
		return 0;
	}
}
