/*
 * Records one node to look for, with a name and two flags, and snapshots the store's title for
 * that node when it is built. matches() then reports requireMatch only while the node fails
 * ValueUtil.isTrueValue and the store, when present, still gives the same title.
 */
package com.evnorex.personal.file;

import com.evnorex.common.model.ItemInfo;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;

final class SearchTarget
{

	private Node2			node;

	private String		name;

	private String		nodeKey;

	private boolean		requireMatch;

	private boolean		includeHidden;

	ItemStore			nodeStore;

	ItemInfo			linkUpdater;

	ThoughtActions		nodeUpdater;

	public boolean matches()
	{
		if (ValueUtil.isTrueValue(node))
			return false;
		if (nodeStore != null)
		{
			String nodeKey2 = nodeStore.getItemTitle(node);
			// The title is compared with the construction-time snapshot; any change means no
			// match.
			if (!nodeKey2.equals(nodeKey) != false)
				return false;
		}
		return requireMatch;
	}

	/**
	 * Creates a new instance of SearchTarget.
	 */
	public SearchTarget(ItemStore nodeStore, Node2 node, String name, boolean requireMatch,
			boolean includeHidden)
	{
		this.node = node;
		this.name = name;
		this.requireMatch = requireMatch;
		this.includeHidden = includeHidden;
		this.nodeStore = nodeStore;
		nodeUpdater = new ThoughtActions(nodeStore);
		linkUpdater = new ItemInfo(nodeStore);
		// The snapshot is taken at construction, so nodeStore must not be null here.
		String nodeKey2 = nodeStore.getItemTitle(node);
		this.nodeKey = nodeKey2;
	}

	public boolean includesHidden()
	{
		return includeHidden;
	}

	public String getName()
	{
		return name;
	}

	public Node2 getNode()
	{
		return node;
	}

}
