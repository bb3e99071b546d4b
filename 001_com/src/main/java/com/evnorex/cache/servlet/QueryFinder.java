/*
 * Declares one search that takes a key, an attempt count, three neighbour flags and the request,
 * and returns grouped thoughts and links or throws.
 */
package com.evnorex.cache.servlet;

import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.node.Node2;

import javax.servlet.http.HttpServletRequest;

public interface QueryFinder {
    ThoughtLinkGroups search(Node2 key, 
                                  int attempt,
                                  boolean isParent,
                                  boolean isChild,
                                  boolean isAssoc,
                                  HttpServletRequest request)  throws Exception;
}
