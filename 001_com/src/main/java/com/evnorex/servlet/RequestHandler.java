package com.evnorex.servlet;

import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.db.pool.DataStore;
import com.evnorex.db.pool.Network;
import com.evnorex.server.node.Node;

public interface RequestHandler
{
	Network getNetwork() throws Exception;

    DataStore getDataStore(Node node, ConnectionSource connectionsource)
            throws Exception;
}
