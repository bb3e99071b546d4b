/*
 * Defines a single method that builds an EdgeTable response from a node, an int, three flags and
 * the HTTP request, and it may throw any exception.
 */
package com.evnorex.config3;

import javax.servlet.http.HttpServletRequest;

import com.evnorex.common.node.Node2;
import com.evnorex.model.EdgeTable;

public interface ResponseFactory
{

    public abstract EdgeTable createResponse(Node2 node2, int i, boolean flag, boolean flag1, boolean flag2, HttpServletRequest httpservletrequest)
        throws Exception;
}
