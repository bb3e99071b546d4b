/*
 * Declares an item cache keyed by NodeSet values: removing, checking and binding items, setting
 * its name and parameters, attaching a StoreHandler, and deciding whether a service connection is
 * accepted.
 */
package com.evnorex.cache.servlet;

import com.evnorex.common.node.NodeSet;
import com.evnorex.web.session.AbstractService;

import java.util.Hashtable;

public interface CacheAccess {
    public void removeItem(NodeSet connInfo);
    public boolean hasItem(NodeSet connInfo);
    public void setConfig(String name);
    public void attach(StoreHandler store);
    public void setParams(Hashtable props);
    public boolean accepts(AbstractService connection);
    public void bindItem(AbstractService conn, NodeSet connInfo);
}
