/*
 * Adds to Remote2 a call fetching link groups for several keys at once.
 */
package com.evnorex.server.request;

import com.evnorex.cache.links.ThoughtLinkGroups;

public interface BatchRemote extends Remote2 {
  public abstract ThoughtLinkGroups fetchBatch(com.evnorex.common.node.Node2 keys[]) throws Exception;
}
