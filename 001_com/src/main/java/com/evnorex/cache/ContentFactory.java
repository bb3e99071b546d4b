/*
 * Loads content for a selection by querying the service given to the constructor with argument 1,
 * three true flags and the caller's fodder, then wraps the returned links in a NodeListWrapper.
 */
package com.evnorex.cache;

import com.evnorex.web.session.AbstractService;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.node.Node2;

public final class ContentFactory
{
	public Command2 load (Node2 selection, Object fodder) throws Exception {

		Command2 content = null;
		ThoughtLinkGroups links = null;

		links = pool.query(selection,
							1,
							true,
							true,
							true,
							fodder);

		content = new NodeListWrapper(links);

		return content;
	}

	public ContentFactory(AbstractService pool) {

		this.pool = pool;
	}

	private AbstractService pool = null;
}
