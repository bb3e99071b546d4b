/*
 * Declares the operations a client offers on a graph of Thought entries joined by Relation links.
 * These cover opening a root or a path as a ThoughtNode, adding, rekeying and deleting entries,
 * adding and removing links, tracking a current node, and fetching a node's neighbourhood as
 * ThoughtLinkGroups. BaseClient serves them from local stores, and RemoteClient sends each one as
 * a message.
 */
package com.evnorex.server.request;

import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.Relation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtNode;

public interface Remote2 {

  public abstract void setConnected(boolean flag);

  public abstract boolean isLocal();

  public abstract void reload() throws Exception;

  public abstract com.evnorex.common.node.Node2 fetchCurrent() throws Exception;

  public abstract void putValue(com.evnorex.common.node.Node2 keys, com.evnorex.common.node.Node2 foot) throws Exception;

  /**
   * When piece and term are equal, only a link is made; otherwise both implementations first call
   * putValue on keys and piece.
   */
  public abstract Relation moveEntry(com.evnorex.common.node.Node2 keys, com.evnorex.common.node.Node2 piece, com.evnorex.common.node.Node2 term, byte b) throws Exception;

  public abstract Relation linkEntry(com.evnorex.common.node.Node2 keys, com.evnorex.common.node.Node2 foot, byte b) throws Exception;

  public abstract void syncEntry(Thought keys) throws Exception;

  public abstract Thought swapEntries(Thought
                                            lookup, Thought anchor, byte start) throws Exception;

  public abstract void deleteEntry(com.evnorex.common.node.Node2 term) throws Exception;
  
  public abstract ThoughtNode openRoot() throws Exception;

  public abstract ThoughtNode openPath(String h) throws Exception;

  public abstract void syncLink(Relation key) throws Exception;

  public abstract boolean isClosed();

  public abstract boolean isConnected();

  public abstract void setCurrent(com.evnorex.common.node.Node2 term) throws Exception;

  public abstract ThoughtLinkGroups fetchGraph(com.evnorex.common.node.Node2
                                  keys, int len, boolean in, boolean out, boolean both)
      throws Exception;
}
