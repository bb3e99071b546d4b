package com.evnorex.applet.navigation;

import com.evnorex.cache.links.ThoughtLinkGroups;

/**
 * A source that answers a query (identifier, label) with the groups of linked thoughts it finds.
 */
public interface RequestHandler {

	public ThoughtLinkGroups queryDefault(Object identifier, Object label) throws Exception;
}
