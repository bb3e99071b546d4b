/*
 * Declares three remote calls that each take a node, zero to two strings and a request object, and
 * return a SearchResult.
 */
package com.evnorex.data.model;

import com.evnorex.common.node.Node2;

public interface RequestDispatcher2
{
    SearchResult invoke(final Node2 p0, final Object p1) throws Exception;

    SearchResult invokeTarget(final Node2 p0, final String p1, final Object p2) throws Exception;

    SearchResult invokeWithArgs(final Node2 p0, final String p1, final String p2, final Object p3) throws Exception;
}
