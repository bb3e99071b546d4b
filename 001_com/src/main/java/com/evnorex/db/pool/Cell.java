package com.evnorex.db.pool;

import com.evnorex.c.d.d.binding.Catalog;
import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.NodeSet;
import com.evnorex.core.links.ThoughtLink;
import com.evnorex.core.model.graph.binding.Animator;
import java.util.Enumeration;

/**
 * Builds the statements of a hierarchy store from its network of catalogs; the statements
 * themselves are composed by the network's command writer (Animator).
 */
public final class Cell {

    private final Animator writer = new Animator();

    /** The statement run for a node given by its node set. */
    public String buildQuery(NodeSet nodeSpec, Network network) {
        return writer.describeLink(nodeSpec, network);
    }

    /** The statement that stores a relation of the given type between two nodes. */
    public String buildRelation(Network network, NodeSet nodeSpec, NodeSet relationSpec, byte type) {
        return writer.describeJoin(network, nodeSpec, relationSpec, type);
    }

    /**
     * The statement that writes an entry: its node set and the values of the catalog sections it
     * holds as attributes.
     */
    public String buildEntryInsert(Network network, DataStore store, ThoughtLink entry) {
        ThoughtNode node = new ThoughtNode();
        node.key = entry.getNodeSet();
        for (Enumeration vertices = network.getNodes(); vertices.hasMoreElements();) {
            Object vertex = vertices.nextElement();
            if (!(vertex instanceof Catalog))
                continue;
            for (Enumeration names = ((Catalog) vertex).itemKeys(); names.hasMoreElements();) {
                String name = (String) names.nextElement();
                Attribute values = entry.getChild(name);
                if (values != null && node.getChild(name) == null)
                    node.putChild(name, values);
            }
        }
        return writer.describeQuery(network, store, node);
    }

    /** The start of a query for the rows of a vertex: the columns it selects. */
    public String buildNodeKey(Vertex vertex) {
        return writer.appendColumns((Catalog) vertex).toString();
    }

    /** The query for the rows reached over one route of a node. */
    public String buildSegmentQuery(NodeSet queryPath, Route route, Vertex source, Vertex target,
            byte type, boolean forward, boolean head) {
        return writer.describeTable(queryPath, route, source, target, type, forward, head);
    }

    /** The query for the row of a node that has no routes. */
    public String buildVertexQuery(NodeSet queryPath, Vertex vertex) {
        return writer.describeNode(queryPath, vertex);
    }

    /** The statement that links one node to another. */
    public String buildLinkQuery(Network network, NodeSet from, NodeSet to) {
        return writer.describeConnection(network, from, to);
    }

    /** The statement that stores a relation. */
    public String buildRouteInsert(Network network, Relation relation) {
        return writer.describeEdge(network, relation);
    }
}
