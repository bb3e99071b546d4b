/*
 * Declares the operations of a request-bound data handler: saving items, relations and nodes;
 * reading and loading DataNodes; linking, syncing and transferring between nodes; listing edges;
 * and closing. Most calls take the current HttpServletRequest, and getRoot and the second saveNode
 * take none.
 */
package com.evnorex.data;

import com.evnorex.common.node.Node2;
import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;

import javax.servlet.http.HttpServletRequest;

public interface RequestHandler {
	public void saveItem(final Item item, final HttpServletRequest request) throws Exception;
	
	public void saveRelation(final Link2 link, final HttpServletRequest request) throws Exception;
	
	public void saveNode(final Node2 node, final HttpServletRequest request) throws Exception;
	
	public DataNode readResult(final HttpServletRequest request) throws Exception;
	
	public void setFlag(final boolean flag);
	
	public boolean isOpen();
	
	public Link2 getLink(final Node2 sourceNode, final Node2 targetNode, final byte direction, final HttpServletRequest request) throws Exception;
		
	/**
	 * Unlike getLink and transferItem, which take a byte, this method takes direction as an int.
	 */
	public EdgeTable getEdges(final Node2 target, final int direction, final boolean t1, final boolean t2, final boolean t3, final HttpServletRequest request) throws Exception;
	
	public Item transferItem(final Item valueItem, final Item targetItem, 
			final byte direction, final HttpServletRequest request) throws Exception;
	
	public void syncNodes(final Node2 sourceNode, final Node2 targetNode, 
			final HttpServletRequest request) throws Exception;
	
	public void close(final HttpServletRequest request) throws Exception;
	
	public DataNode loadNode(final String name, final HttpServletRequest request) throws Exception;

	public Node2 getRoot() throws Exception;
	
	/**
	 * Overloads the request-taking saveNode, so an implementation must provide both forms.
	 */
	public void saveNode(final Node2 node) throws Exception;
}
