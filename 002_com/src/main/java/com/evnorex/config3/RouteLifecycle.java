/*
 * Adds route management to RequestHandler: setting levels by node or name, initializing, mapping
 * and removing routes, and setup from a ServletConfig. Router holds one implementation as its
 * fallback and sends it the operations that no single store handler can take.
 */
package com.evnorex.config3;

import javax.servlet.ServletConfig;

/**
 * Request handler with additional route operations.
 */
public interface RouteLifecycle
		extends
		com.evnorex.data.RequestHandler {

	public void setLevel(com.evnorex.common.node.Node2 root, short level)
			throws Exception;

	public void setLevelFor(String name, short level) throws Exception;

	public void removeRouteByName(String name) throws Exception;

	public void initRoute(String name) throws Exception;

	public void mapRoute(String name, String filterName2) throws Exception;

	public void initialize(ServletConfig cfg) throws Exception;

	public void removeRoute(com.evnorex.common.node.Node2 source)
			throws Exception;

}// RouteLifecycle
