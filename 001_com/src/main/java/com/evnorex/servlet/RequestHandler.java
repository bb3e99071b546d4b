/*
 * Declares the two lookups an implementing handler supplies: a Network, and a DataStore for a
 * given Node2 and ConnectionSource, each able to throw any Exception.
 */
package com.evnorex.servlet;

import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.db.pool.DataStore;
import com.evnorex.db.pool.Network;
import com.evnorex.common.node.Node2;

public interface RequestHandler
{
	Network getNetwork() throws Exception;

    DataStore getDataStore(Node2 node, ConnectionSource connectionsource)
            throws Exception;
}
