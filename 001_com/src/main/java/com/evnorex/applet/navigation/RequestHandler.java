package com.evnorex.applet.navigation;

import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.node.Node2;

/**
 * A source that answers a query (identifier, label) with the groups of linked thoughts it finds.
 */
public interface RequestHandler {

	public ThoughtLinkGroups queryDefault(Object identifier, Object label) throws Exception;

	/** The key of the handler's own root, under which a registry keeps it. */
	public Node2 getId();
}
