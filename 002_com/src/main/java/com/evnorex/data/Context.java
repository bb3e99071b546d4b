/*
 * Declares what a context offers over keyed items and the typed links between them: lookup and
 * naming, adding and rekeying entries, storing links, loading one node's neighbourhood, and open
 * or closed state. BaseContext serves these from memory, and RemoteContext sends each one as a
 * message to a URL.
 */
package com.evnorex.data;

import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Link2;
import com.evnorex.model.DataNode;

public interface Context {
    Link2 bindNew(Node2 descriptor1, Node2 descriptor2, byte additionalMode)
            throws Exception;

    void bindName(Node2 descriptor1, Node2 descriptor2) throws Exception;

    boolean isLocked();

    DataNode lookup(String text) throws Exception;

    DataNode getInitialContext() throws Exception;

    void addEntry(Item absNode) throws Exception;

    void setCurrentName(Node2 descriptor1) throws Exception;

    Node2 getCurrentName() throws Exception;

    boolean isReadOnly();

    Item bindWithAttrs(Item absNode1, Item absNode2, byte additionalMode)
            throws Exception;

    void setReadOnly(boolean bool);

    boolean isCached();

    void unbindBinding(Link2 link) throws Exception;

    EdgeTable loadEdges(Node2 context, int maxDepth, boolean followIn,
            boolean followOut, boolean followUp) throws Exception;

    void reconnect() throws Exception;

    void invoke(Node2 descriptor) throws Exception;

    /**
     * Both implementations treat equal descriptor2 and descriptor3 as a plain bindNew.
     */
    Link2 moveBinding(Node2 descriptor1, Node2 descriptor2,
            Node2 descriptor3, byte additionalMode) throws Exception;

    /** False once the context has been closed. */
    boolean isOpen();

    void close() throws Exception;
}
