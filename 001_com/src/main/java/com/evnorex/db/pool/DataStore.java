package com.evnorex.db.pool;

import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;

/**
 * A store of nodes and their links that a request handler serves queries from
 * (AbstractHierarchyStore holds the shared logic of the SQL-backed ones).
 */
public interface DataStore {

    void runQueryFor(NodeSet nodeSpec) throws Exception;

    Relation createLink(NodeSet nodeSpec, NodeSet relationSpec, byte queryType) throws Exception;

    void expandNode(NodeSet queryPath, byte queryType, ThoughtLinkGroups groups) throws Exception;

    void insertBothWays(NodeSet nodeSpec, NodeSet relationSpec) throws Exception;

    void applyParams(ThoughtNode params, Node2 defaultValue) throws Exception;

    String findFirstMatch() throws Exception;

    void persistLink(Relation relation) throws Exception;

    /** Stores the parent entry of the given entry (reached by the given mode) and returns it. */
    com.evnorex.core.links.ThoughtLink applyEntry(com.evnorex.core.links.ThoughtLink node,
        com.evnorex.core.links.ThoughtLink parent, byte parentMode) throws Exception;

    /** Writes the entry, with a default root name and key where it has none. */
    void persistEntry(com.evnorex.core.links.ThoughtLink node) throws Exception;
}
