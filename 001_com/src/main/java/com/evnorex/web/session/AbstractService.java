package com.evnorex.web.session;

import com.evnorex.applet.navigation.ServiceResponse;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.Node2;
import com.evnorex.server.request.Remote2;

/**
 * A graph service that the servlets borrow from their pool for one request. Each call gets the
 * request (or null) as its last argument.
 */
public abstract class AbstractService {

    /** The thoughts linked to the key, to the given depth, by the kinds of link whose flag is set. */
    public abstract ThoughtLinkGroups query(Node2 key, int depth, boolean first, boolean second,
            boolean third, Object request) throws Exception;

    /** The link from source to target of the given direction. */
    public abstract Relation transfer(Node2 source, Node2 target, byte direction, Object request)
            throws Exception;

    /** Runs the query given by its parameters. */
    public abstract ThoughtLinkGroups execute(Object params, Object request) throws Exception;

    /** The root thought of the named model. */
    public abstract ThoughtNode lookup(String name, Object request) throws Exception;

    public abstract ServiceResponse queryService(Node2 key, Object params) throws Exception;

    public abstract ServiceResponse invokeService(Node2 key, String service, Object params)
            throws Exception;

    public abstract ServiceResponse invokeCommand(Node2 key, String service, String command,
            Object params) throws Exception;

    public abstract void register(Node2 key, Object request) throws Exception;

    public abstract void send(Thought thought, Object request) throws Exception;

    public abstract void deliver(Relation relation, Object request) throws Exception;

    public abstract Thought exchange(Thought source, Thought target, byte direction, Object request)
            throws Exception;

    public abstract void sendTo(Node2 source, Node2 target, Object request) throws Exception;

    public abstract boolean isReady() throws Exception;

    /** The key of the service's own root. */
    public abstract Node2 getIdentity() throws Exception;

    public abstract Remote2 getCore() throws Exception;

    /** Ends the session of the request. */
    public abstract void shutdown(Object request) throws Exception;
}
