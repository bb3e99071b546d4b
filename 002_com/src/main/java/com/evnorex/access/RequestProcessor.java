/*
 * Declares processing operations on Node2 nodes: reading a node's StatusCodes, resolving
 * AccessFlags, producing EdgeTable or CacheRequest results, and running, preparing, dispatching,
 * merging or storing work against one or two StatusCodes. Every method declares both
 * ProcessingException and Exception, so a caller must handle the general Exception even when it
 * expects only ProcessingException. Several methods come in pairs whose second form adds one
 * argument, so an implementer has to keep each pair consistent.
 */
package com.evnorex.access;

import com.evnorex.cache3.CacheRequest;
import com.evnorex.model.EdgeTable;
import com.evnorex.access.rules.AccessFlags;
import com.evnorex.common.node.Node2;
import com.evnorex.model2.Record;

import java.util.List;

public interface RequestProcessor
{
    public static final int NONE = -1;

    StatusCodes lookup(Node2 node)
        throws ProcessingException, Exception;

    void process(Node2 node, Record record, StatusCodes status)
        throws ProcessingException, Exception;

    AccessFlags resolve(Node2 node, StatusCodes status)
        throws ProcessingException, Exception;

    /**
     * resolve and resolveAll take identical arguments and both return AccessFlags.
     */
    AccessFlags resolveAll(Node2 node, StatusCodes status)
        throws ProcessingException, Exception;

    /**
     * Takes the same node, switches and status as evaluate, plus a depth and the AccessFlags to
     * use.
     */
    EdgeTable execute(Node2 node, int depth, boolean level1, boolean level2, boolean level3, AccessFlags flags,
            StatusCodes status)
        throws ProcessingException, Exception;

    /**
     * Takes the same arguments as runAll plus the skipRequest switch.
     */
    void run(Node2 node, AccessFlags flags,
            Record record, StatusCodes status, boolean skipRequest)
        throws ProcessingException, Exception;

    void runAll(Node2 node, AccessFlags flags,
            Record record, StatusCodes status)
        throws ProcessingException, Exception;

    EdgeTable evaluate(Node2 node, boolean level1, boolean level2, boolean level3,
            StatusCodes status)
        throws ProcessingException, Exception;

    void apply(EdgeTable edges, StatusCodes status,
            StatusCodes otherStatus)
        throws ProcessingException, Exception;

    void prepare(Node2 node, AccessFlags flags, StatusCodes status,
            StatusCodes otherStatus)
        throws ProcessingException, Exception;

    void prepareWith(Node2 node, AccessFlags flags, Record record,
            StatusCodes status)
        throws ProcessingException, Exception;

    void initialize(Node2 node, StatusCodes status, StatusCodes otherStatus)
        throws ProcessingException, Exception;

    /**
     * fetchWith below takes these same arguments plus a StatusCodes.
     */
    CacheRequest fetch(Node2 node, int depth, boolean level1, boolean level2,
            boolean level3)
        throws ProcessingException, Exception;

    void merge(StatusCodes status, StatusCodes otherStatus)
        throws ProcessingException, Exception;

    void dispatch(Node2 node, AccessFlags flags, Record record,
            StatusCodes status)
        throws ProcessingException, Exception;

    CacheRequest fetchWith(Node2 node, int depth, boolean level1, boolean level2,
            boolean level3, StatusCodes status)
        throws ProcessingException, Exception;

    void dispatchTo(Node2 node, AccessFlags flags, StatusCodes status,
            StatusCodes otherStatus)
        throws ProcessingException, Exception;

    void prepareFor(Node2 node, StatusCodes status)
        throws ProcessingException, Exception;

    void combine(CacheRequest request, StatusCodes status, StatusCodes otherStatus)
        throws ProcessingException, Exception;

    /**
     * Returns a raw List, so this signature does not fix the element type.
     */
    List listAll(Node2 node)
        throws ProcessingException, Exception;

    void update(Node2 node, StatusCodes status)
        throws ProcessingException, Exception;

    void store(Node2 node, StatusCodes status, StatusCodes otherStatus)
        throws ProcessingException, Exception;
}
