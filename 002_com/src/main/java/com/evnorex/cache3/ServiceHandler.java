/*
 * Runs node queries through a request processor borrowed from the servlet context's
 * ContextAccessor and wraps the resulting EdgeTable in a DefaultQueryResult. The finally block
 * hands the processor back to the pool only when one was obtained, even if request throws.
 * createSession builds a DataSourceObject on the same accessor and returns what it loads.
 */
package com.evnorex.cache3;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.common.node.Node2;
import com.evnorex.model.EdgeTable;
import com.evnorex.servlet.context.ContextAccessor;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

public final class ServiceHandler {
    private ContextAccessor connectionPool;
    private HttpServletRequest request;

    public CacheRequest handle(Node2 node) throws Exception {
	AbstractHandler handler = null;
	try {
	    handler = connectionPool.getRequestProcessor();
	    EdgeTable items = handler.request(node, 1, true, true, true,
		    request);
	    return new DefaultQueryResult(items);
	} finally {
	    if (handler != null)
		connectionPool.setRequestProcessor(handler);
	}
    }

    public ServiceHandler(ServletConfig config, HttpServletRequest req)
	    throws Exception {
	connectionPool = ContextAccessor.getInstance(config);
	this.request = req;
    }

    public CacheRequest createSession() throws Exception {
	DataSourceObject loader = new DataSourceObject(connectionPool);
	return loader.load();
    }
}
