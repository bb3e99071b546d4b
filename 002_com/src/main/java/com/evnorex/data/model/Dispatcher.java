/*
 * Declares three operations: bind takes a Node2, while select and discard take a string index.
 */
package com.evnorex.data.model;

import com.evnorex.common.node.Node2;

public interface Dispatcher
{
    public void bind(Node2 _url) throws Exception;

    public void select(String _index) throws IndexOutOfBoundsException, NumberFormatException;

    public void discard(String _index);
}
