package com.evnorex.c.d.d.binding;

import com.evnorex.applet.navigation.ResultWrapper;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.net.TaskState;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.core.model.graph.binding.Animator;
import com.evnorex.db.pool.AbstractHierarchyStore;
import com.evnorex.db.pool.Network;
import com.evnorex.db.pool.Route;
import com.evnorex.db.pool.Vertex;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Base of the stores that run the statements of a hierarchy store on a catalog network: a
 * subclass runs the queries, and each statement the hierarchy store needs is one of them.
 */
public abstract class Cell extends AbstractHierarchyStore {

    /** The node every row's node set refers to: the store's configuration. */
    protected Node2 containerNode;

    /** The command writer of the store's catalog network. */
    protected Animator queryBuilder = new Animator();

    protected Cell(Node2 configuration, Network network) {
        super(configuration, network);
        containerNode = configuration;
    }

    /** Runs the query and returns the rows of the catalog, with their tasks. */
    public abstract ResultWrapper queryRecords(String query, byte level, Vertex catalog)
        throws SQLException, IOException;

    /** Runs the query and returns the values of one column of all rows. */
    public abstract Vector selectColumn(String query, String column) throws SQLException;

    /** Runs the query and adds one thought per row to the groups. */
    public abstract void queryInto(String query, byte mode, String metadata, NodeSet initialNode,
        ThoughtLinkGroups into) throws SQLException, IOException;

    /**
     * Runs the query and adds one thought per row to the groups, linked to the relation node;
     * the rows are filled from the back reference's mapping, or from the catalog without one.
     */
    public abstract void queryWithRelations(String query, byte mode, Vertex netRoot, NodeSet relNode,
        ThoughtLinkGroups intoGroups, Route backReference) throws SQLException, IOException;

    public abstract void queryRelated(String query, byte mode, Vertex netRoot, NodeSet relNode,
        ThoughtLinkGroups intoGroups) throws SQLException, IOException;

    @Override
    public void runNodeStatement(String query, byte direction, Vertex lastPathNode, NodeSet nodeSpec,
            ThoughtLinkGroups groups) throws SQLException, IOException {
        queryWithRelations(query, direction, lastPathNode, nodeSpec, groups, null);
    }

    @Override
    public void runStatement(String query, byte queryType, String pathKey, NodeSet nodeSpec,
            ThoughtLinkGroups groups) throws SQLException, IOException {
        queryInto(query, queryType, pathKey, nodeSpec, groups);
    }

    @Override
    public Vector findEntries(String query, String keyColName) throws SQLException {
        return selectColumn(query, keyColName);
    }

    @Override
    public ResultWrapper queryRelation(String query, byte expandType, Vertex node)
            throws SQLException, IOException {
        return queryRecords(query, expandType, node);
    }

    /** Adds the thoughts and links found from the node by the given mode to the groups. */
    protected void fillNode(NodeSet nodeSpec, byte mode, ThoughtLinkGroups groups) throws Exception {
        expandNode(nodeSpec, mode, groups);
    }

    /** The state of the task that reads the given node. */
    protected TaskState createTask(Node2 node) {
        return newRecord(node);
    }
}
