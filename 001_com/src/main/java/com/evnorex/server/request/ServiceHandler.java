package com.evnorex.server.request;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.GraphException;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.Node2;

import javax.servlet.http.HttpServletRequest;

/**
 * The requests a servlet hands on to its store of thoughts and links: the dispatcher and the
 * stores it falls back on answer the same calls.
 */
public interface ServiceHandler {

    ThoughtNode openModel(String name, HttpServletRequest request) throws Exception;

    ThoughtNode openSession(HttpServletRequest request) throws Exception;

    void closeSession(HttpServletRequest request) throws Exception;

    /** The thoughts linked to the key, to the given depth, by the kinds of link whose flag is set. */
    ThoughtLinkGroups readRecords(Node2 key, int level, boolean parents, boolean children,
            boolean jumps, HttpServletRequest request) throws GraphException;

    Relation readRecord(Node2 from, Node2 to, byte relation, HttpServletRequest request)
            throws Exception;

    void saveResult(Relation link, HttpServletRequest request) throws Exception;

    void writeResponse(Thought thought, HttpServletRequest request) throws Exception;

    Thought moveRecord(Thought source, Thought target, byte relation, HttpServletRequest request)
            throws Exception;

    void linkRecords(Node2 from, Node2 to, HttpServletRequest request) throws Exception;

    void deleteRecord(Node2 key, HttpServletRequest request) throws Exception;

    void removeRecord(Node2 key);

    boolean isConnected();

    Node2 getCurrent();

    void setEnabled(boolean enabled);
}
