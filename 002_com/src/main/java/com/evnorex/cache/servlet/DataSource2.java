package com.evnorex.cache.servlet;

import com.evnorex.connection.Evaluator;
import com.evnorex.connection.PooledResource;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.common.node.Node2;

/**
 * Source of evaluators for nodes and of a query registry.
 */
public interface DataSource2
{
    /**
     * Looks up the evaluator for a node.
     *
     * @param id_      the node.
     * @param resource the resource to use for the lookup.
     * @return the evaluator for the node.
     */
    Evaluator lookup(Node2 id_, PooledResource resource)
            throws Exception;

    QueryRegistry getStatus() throws Exception;
}
