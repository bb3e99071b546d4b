/*
 * Produces content in two ways: through a Loader built over the shared service context, or by
 * borrowing a connection and querying it. The query uses the selection, argument 1, three true
 * flags and the current request, and the links are wrapped in a NodeListWrapper.
 */
package com.evnorex.cache;

import com.evnorex.web.session.AbstractService;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.node.Node2;
import com.evnorex.app.context.ServiceContext;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

public final class ServletContentFactory
{

	public Command2 createDefault () throws Exception {

		Command2 content = null;

		Loader loader = new Loader(factory);
		content = loader.load();

		return content;
	}

	public Command2 createFor (Node2 selection) throws Exception {

		Command2 content = null;
		AbstractService providence = null;
		ThoughtLinkGroups links = null;

		// The connection goes back to the context in finally even when the query or wrapping
		// throws; if getConnection itself fails, nothing is submitted.
		try {

			providence = factory.getConnection();

			links = providence.query(selection,
							1,
							true,
				                         true,
				                         true,
							request);

			content = new NodeListWrapper(links);

		}
		finally {

			// always hand the connection back
			if (providence != null) {

					factory.submit(providence);
			}
		}

		return content;
	}

	public ServletContentFactory(ServletConfig config, HttpServletRequest request) throws Exception {

		factory = ServiceContext.getInstance(config);
		this.request = request;
	}

	private ServiceContext factory = null;
	private HttpServletRequest request = null;
}
